/*
 * Holds the live room list reply: a sub_code result flag, then data with the page count and the
 * rooms on the current page. Field names follow the reply's keys exactly as written, mixed case
 * included. There are only getters, so values come from parsing the reply.
 */
package com.galvetro.alive.bean;

import java.util.List;

/**
 * 直播列表（mobileLiveHandle/livingList）：sub_code "10" 成功，"01" 服务异常
 */
public class LiveBean {

    /**
     * A string flag compared as text, such as "10" for success.
     */
    private String sub_code;
    private DataBean data;

    public String getSub_code() {
        return sub_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Number of pages in the whole list, not the number of rooms on this page.
         */
        private int totalPage;
        private List<DataListBean> dataList;

        public int getTotalPage() {
            return totalPage;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * 一个直播间
         */
        public static class DataListBean {
            /**
             * Identifies the room, while stream_name names its stream; the publisher page sends a
             * stream_name in its state and cut-off calls.
             */
            private String roomId;
            private String room_title;
            private String user_name;
            private String HEADIMGURL;
            private String live_cover_url;
            /**
             * Address from which a player opens this room's stream.
             */
            private String play_url;
            private String stream_name;
            /**
             * Viewer and like counts stay strings as in the reply and must be parsed before any
             * arithmetic.
             */
            private String USERCOUNT;
            private String LIKECOUNT;

            public String getRoomId() {
                return roomId;
            }

            public String getRoom_title() {
                return room_title;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getHEADIMGURL() {
                return HEADIMGURL;
            }

            public String getLive_cover_url() {
                return live_cover_url;
            }

            public String getPlay_url() {
                return play_url;
            }

            public String getStream_name() {
                return stream_name;
            }

            public String getUSERCOUNT() {
                return USERCOUNT;
            }

            public String getLIKECOUNT() {
                return LIKECOUNT;
            }
        }
    }
}

/*
 * Holds the replay list reply: a sub_code result flag, then data with the page count and the
 * recordings on the current page. Field names follow the reply's keys as written, and there are
 * only getters, so values come from parsing the reply.
 */
package com.galvetro.alive.bean;

import java.util.List;

/**
 * 回放列表（mobileLiveHandle/historyLiveList）：sub_code "10" 成功，"01" 服务异常
 */
public class VodBean {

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
         * Number of pages in the whole list, not the number of recordings on this page.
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
         * 一个回放视频
         */
        public static class DataListBean {
            /**
             * Identifies the recording; user_id and user_name describe its author.
             */
            private String id;
            private String media_name;
            /**
             * Address a player opens to play back this recording.
             */
            private String media_url;
            private String cover_url;
            private String user_id;
            private String user_name;
            private String HEADIMGURL;
            /**
             * Counts stay strings as in the reply and must be parsed before any arithmetic.
             */
            private String LIKECOUNT;
            private String ACOUNT;

            public String getId() {
                return id;
            }

            public String getMedia_name() {
                return media_name;
            }

            public String getMedia_url() {
                return media_url;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getHEADIMGURL() {
                return HEADIMGURL;
            }

            public String getLIKECOUNT() {
                return LIKECOUNT;
            }

            public String getACOUNT() {
                return ACOUNT;
            }
        }
    }
}

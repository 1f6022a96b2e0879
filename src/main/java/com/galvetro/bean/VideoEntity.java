/*
 * Holds one page of video entries plus the total page count inside a DataBean; each entry carries
 * a title, image URL, publish date and video URL, all strings with no setters.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/vedioList: data.dataList[] + data.totalPage. */
public class VideoEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null until filled; getDataList returns this same list object, so a caller's changes
         * affect it.
         */
        private List<DataListBean> dataList;
        private int totalPage;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class DataListBean {

            private String TITLE;
            private String IMGURL;
            private String PUBDATE;
            private String VIDEOURL;

            public String getTITLE() {
                return TITLE;
            }

            public String getIMGURL() {
                return IMGURL;
            }

            public String getPUBDATE() {
                return PUBDATE;
            }

            public String getVIDEOURL() {
                return VIDEOURL;
            }
        }
    }
}

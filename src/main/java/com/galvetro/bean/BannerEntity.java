/*
 * Holds the notice count reply, plus a nested class for a banner slide that is filled separately.
 */
package com.galvetro.bean;

/** Reply of mobile/noticeCount (data.noticeCount); DataListBean is the local banner slide. */
public class BannerEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A plain int count read through getData().getNoticeCount().
         */
        private int noticeCount;

        public int getNoticeCount() {
            return noticeCount;
        }

        /**
         * Nested only for grouping; DataBean holds no list of these.
         */
        public static class DataListBean {

            private String IMGURL;
            private String TITLE;

            public String getIMGURL() {
                return IMGURL;
            }

            public String getTITLE() {
                return TITLE;
            }
        }
    }
}

/*
 * Models one page of an expert list: the outer object wraps DataBean, which holds the
 * ExpertListBean rows together with the page count. A reader goes through getData(), then
 * getExpertList() and getTotalPage(). Each level may be null, because nothing in these classes
 * creates it.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/getExpertList: data.expertList[] + data.totalPage. */
public class ExpertEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ExpertListBean> expertList;
        /**
         * This defaults to 0 when never written, so an absent page count reads the same as a real
         * 0.
         */
        private int totalPage;

        public List<ExpertListBean> getExpertList() {
            return expertList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class ExpertListBean {

            private String USER_ID;
            private String NAME;
            private String TITLE;
            private String IMGURL;
            /**
             * ISONLINE and answerSum stay Strings; no conversion to a boolean or a number happens
             * here.
             */
            private String ISONLINE;
            private String postName;
            private String answerSum;

            public String getUSER_ID() {
                return USER_ID;
            }

            public String getNAME() {
                return NAME;
            }

            public String getTITLE() {
                return TITLE;
            }

            public String getIMGURL() {
                return IMGURL;
            }

            public String getISONLINE() {
                return ISONLINE;
            }

            public String getPostName() {
                return postName;
            }

            public String getAnswerSum() {
                return answerSum;
            }
        }
    }
}

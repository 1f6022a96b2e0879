/*
 * Holds a paged list reply: a DataBean with the current page's entries and the total page count,
 * each entry carrying a problem id, title, creation date and SIGN. SIGN is the only value that can
 * be changed after the object is filled, through setSIGN.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/getMyProblemlist and getMyAnswerlist: data.dataList[] + data.totalPage. */
public class QuestionListEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Has no initializer, so it is null rather than empty when never filled, and getDataList
         * returns this same list object.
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

            private String ProblemID;
            private String TITLE;
            private String CREATEDATE;
            private String SIGN;

            public String getProblemID() {
                return ProblemID;
            }

            public String getTITLE() {
                return TITLE;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }

            public String getSIGN() {
                return SIGN;
            }

            public void setSIGN(String SIGN) {
                this.SIGN = SIGN;
            }
        }
    }
}

/*
 * Models a paged list of notices: DataBean pairs the noticeList rows with totalPage. Each row
 * holds six String fields. STATE is the only one with a setter, so it can be changed on a row in
 * place while the rest stay as first filled.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/getNoticeList: data.noticeList[] + data.totalPage. */
public class NoticeListEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<NoticeListBean> noticeList;
        private int totalPage;

        public List<NoticeListBean> getNoticeList() {
            return noticeList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class NoticeListBean {

            private String ID;
            /**
             * ProblemID is a separate field from ID, and nothing here requires it to be set.
             */
            private String ProblemID;
            private String STATE;
            private String NAME;
            private String NTYPE;
            private String CREATEDATE;

            public String getID() {
                return ID;
            }

            public String getProblemID() {
                return ProblemID;
            }

            public String getSTATE() {
                return STATE;
            }

            /**
             * Overwrites STATE on this row object in place, accepting any value including null,
             * with no check.
             */
            public void setSTATE(String STATE) {
                this.STATE = STATE;
            }

            public String getNAME() {
                return NAME;
            }

            public String getNTYPE() {
                return NTYPE;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }
        }
    }
}

/*
 * Models a paged list of experts: getData() yields DataBean, whose getDataList() returns
 * DataListBean rows and whose getTotalPage() gives the page count. Each row carries ten String
 * fields and one int answer count, all read-only here. A field that was never written reads as
 * null, or as 0 for the ints.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/professorList and followProfessorList: data.dataList[] + data.totalPage. */
public class ExpertsEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataListBean> dataList;
        /**
         * Reads 0 when never written, which cannot be told apart from a reply with no pages.
         */
        private int totalPage;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class DataListBean {

            private String USER_ID;
            private String NAME;
            private String IMGURL;
            private String INDUSTRY;
            private String ISONLINE;
            /**
             * PTYPE, SPECIALTY, EDUCATION and GRADUATE are kept as raw text, with no mapping to
             * names.
             */
            private String PTYPE;
            private String SPECIALTY;
            private String EDUCATION;
            private String GRADUATE;
            private String UNIT_NAME;
            /**
             * Unlike answerSum in ExpertEntity this is an int, so a missing value reads as 0
             * rather than null.
             */
            private int ANSWERCOUNT;

            public String getUSER_ID() {
                return USER_ID;
            }

            public String getNAME() {
                return NAME;
            }

            public String getIMGURL() {
                return IMGURL;
            }

            public String getINDUSTRY() {
                return INDUSTRY;
            }

            public String getISONLINE() {
                return ISONLINE;
            }

            public String getPTYPE() {
                return PTYPE;
            }

            public String getSPECIALTY() {
                return SPECIALTY;
            }

            public String getEDUCATION() {
                return EDUCATION;
            }

            public String getGRADUATE() {
                return GRADUATE;
            }

            public String getUNIT_NAME() {
                return UNIT_NAME;
            }

            public int getANSWERCOUNT() {
                return ANSWERCOUNT;
            }
        }
    }
}

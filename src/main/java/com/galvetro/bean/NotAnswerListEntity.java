/*
 * Models a paged list of questions: DataBean pairs the dataList rows with totalPage. Each row
 * holds a ProblemID, title, content, creator and date as Strings. Rows have getters only, so a
 * field that was never written reads as null, and a missing page count reads as 0.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/findProblemlistPage: data.dataList[] + data.totalPage. */
public class NotAnswerListEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataListBean> dataList;
        private int totalPage;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class DataListBean {

            /**
             * ProblemID and Content are mixed-case while the other fields are upper-case, and the
             * getters keep each spelling.
             */
            private String ProblemID;
            private String TITLE;
            private String Content;
            private String CREATEUSER;
            private String CREATEDATE;

            public String getProblemID() {
                return ProblemID;
            }

            public String getTITLE() {
                return TITLE;
            }

            public String getContent() {
                return Content;
            }

            public String getCREATEUSER() {
                return CREATEUSER;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }
        }
    }
}

/*
 * Models a paged list of questions: DataBean pairs the dataList rows with totalPage. Each row
 * holds six String fields, among them a FileType and a status. They have getters only, so an unset
 * field reads as null and a missing page count reads as 0.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/getProblemlistPage and getMyAnswerlistPage: data.dataList[] + data.totalPage. */
public class QuestionEntity {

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

            private String ProblemID;
            private String TITLE;
            private String CREATEDATE;
            private String CREATEUSER;
            private String FileType;
            /**
             * status is lower-case among upper-case fields; getStatus() follows the field, and its
             * value stays text.
             */
            private String status;

            public String getProblemID() {
                return ProblemID;
            }

            public String getTITLE() {
                return TITLE;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }

            public String getCREATEUSER() {
                return CREATEUSER;
            }

            public String getFileType() {
                return FileType;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}

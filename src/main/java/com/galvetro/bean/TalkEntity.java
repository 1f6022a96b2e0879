/*
 * Holds one page of expert talk entries and the total page count inside a DataBean. Each entry
 * carries an ExpertSayID, title, content text, a NAME, creation date, FileType and
 * InnovationTeamName, all strings without setters.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/expertSaylist for the expert talk tab: data.dataList[] + data.totalPage. */
public class TalkEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when never filled; the getter hands back this same list, so a caller's changes show
         * up here.
         */
        private List<DataListBean> dataList;
        /**
         * An int, so it defaults to 0 when never filled.
         */
        private int totalPage;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class DataListBean {

            private String ExpertSayID;
            private String TITLE;
            private String Content;
            private String NAME;
            private String CREATEDATE;
            private String FileType;
            private String InnovationTeamName;

            public String getExpertSayID() {
                return ExpertSayID;
            }

            public String getTITLE() {
                return TITLE;
            }

            public String getContent() {
                return Content;
            }

            public String getNAME() {
                return NAME;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }

            public String getFileType() {
                return FileType;
            }

            public String getInnovationTeamName() {
                return InnovationTeamName;
            }
        }
    }
}

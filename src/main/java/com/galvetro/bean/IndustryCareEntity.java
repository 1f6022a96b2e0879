/*
 * Models a paged list of expert posts: getData() gives DataBean, which pairs the DataListBean rows
 * with totalPage. Each row has eight String fields, keyed by ExpertSayID, and only getters, so a
 * field that was never assigned reads as null.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/CommunityProSaylist and followProSaylist: data.dataList[] + data.totalPage. */
public class IndustryCareEntity {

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
             * CREATEDATE and FileType stay raw Strings as well; no date parsing or type mapping
             * happens in this class.
             */
            private String ExpertSayID;
            private String PType;
            private String NAME;
            private String INDUSTRY;
            private String TITLE;
            private String Content;
            private String CREATEDATE;
            private String FileType;

            public String getExpertSayID() {
                return ExpertSayID;
            }

            public String getPType() {
                return PType;
            }

            public String getNAME() {
                return NAME;
            }

            public String getINDUSTRY() {
                return INDUSTRY;
            }

            public String getTITLE() {
                return TITLE;
            }

            public String getContent() {
                return Content;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }

            public String getFileType() {
                return FileType;
            }
        }
    }
}

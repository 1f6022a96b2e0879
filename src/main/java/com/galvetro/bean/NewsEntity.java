/*
 * Models a paged list of content items: getData() gives DataBean, which pairs the dataList rows
 * with totalPage. Unlike most row types here, DataListBean has a setter for each of its nine
 * fields, so a row can be changed after it is built. PV is the only int; every other field is a
 * String.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/contentList: data.dataList[] + data.totalPage. */
public class NewsEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataListBean> dataList;
        /**
         * Has no setter, unlike the row fields, and reads 0 when never written.
         */
        private int totalPage;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class DataListBean {

            /**
             * CID and CONTENT_ID are separate fields, and nothing here keeps them equal or
             * related.
             */
            private String CID;
            private String CONTENT_ID;
            private String TITLE;
            private String IMGURL;
            /**
             * PUBDATE and CREATEDATE are separate String dates, and neither is parsed.
             */
            private String PUBDATE;
            /**
             * An int, so an absent value reads as 0 rather than null.
             */
            private int PV;
            private String INFOSOURCE;
            private String CREATEDATE;
            private String CREATEUSER;

            public String getCID() {
                return CID;
            }

            public void setCID(String CID) {
                this.CID = CID;
            }

            public String getCONTENT_ID() {
                return CONTENT_ID;
            }

            public void setCONTENT_ID(String CONTENT_ID) {
                this.CONTENT_ID = CONTENT_ID;
            }

            public String getTITLE() {
                return TITLE;
            }

            public void setTITLE(String TITLE) {
                this.TITLE = TITLE;
            }

            public String getIMGURL() {
                return IMGURL;
            }

            /**
             * This replaces IMGURL outright, null included, and does no check on its form.
             */
            public void setIMGURL(String IMGURL) {
                this.IMGURL = IMGURL;
            }

            public String getPUBDATE() {
                return PUBDATE;
            }

            public void setPUBDATE(String PUBDATE) {
                this.PUBDATE = PUBDATE;
            }

            public int getPV() {
                return PV;
            }

            /**
             * This overwrites the count rather than adding to it, so raising it means reading
             * first: setPV(getPV() + 1) turns 41 into 42.
             */
            public void setPV(int PV) {
                this.PV = PV;
            }

            public String getINFOSOURCE() {
                return INFOSOURCE;
            }

            public void setINFOSOURCE(String INFOSOURCE) {
                this.INFOSOURCE = INFOSOURCE;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }

            public void setCREATEDATE(String CREATEDATE) {
                this.CREATEDATE = CREATEDATE;
            }

            public String getCREATEUSER() {
                return CREATEUSER;
            }

            public void setCREATEUSER(String CREATEUSER) {
                this.CREATEUSER = CREATEUSER;
            }
        }
    }
}

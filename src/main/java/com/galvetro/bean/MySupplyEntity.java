/*
 * Models a paged list of the user's own supply entries: getData() gives DataBean, whose lower-case
 * datalist holds DatalistBean rows beside totalPage. Each row has ten String fields read through
 * getters, and none is parsed. STATE and STYPE therefore stay text, and an unset field reads as
 * null.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/supplyDataList for the user's own entries: data.datalist[] + data.totalPage. */
public class MySupplyEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Spelled datalist, not dataList as in the other list replies, and getDatalist() follows
         * this spelling.
         */
        private List<DatalistBean> datalist;
        private int totalPage;

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class DatalistBean {

            /**
             * ID stays a String; no numeric id is derived here.
             */
            private String ID;
            private String STYPE;
            private String TITLE;
            private String CITY;
            private String BELONGTOTYPE;
            private String VARIETY;
            private String FAMOUSPRODUCT;
            private String PROSTAN;
            private String CREATEDATE;
            private String STATE;

            public String getID() {
                return ID;
            }

            public String getSTYPE() {
                return STYPE;
            }

            public String getTITLE() {
                return TITLE;
            }

            public String getCITY() {
                return CITY;
            }

            public String getBELONGTOTYPE() {
                return BELONGTOTYPE;
            }

            public String getVARIETY() {
                return VARIETY;
            }

            public String getFAMOUSPRODUCT() {
                return FAMOUSPRODUCT;
            }

            public String getPROSTAN() {
                return PROSTAN;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }

            public String getSTATE() {
                return STATE;
            }
        }
    }
}

/*
 * Holds one page of the user's collection list: the entries and the total page count. There are
 * only getters, so entries come only from parsing the reply.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/getCollectionList: data.dataList[] + data.totalPage. */
public class CollectListEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataListBean> dataList;
        /**
         * Number of pages in the whole list, not entries on this page.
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
             * ID of the collected content, kept as a string.
             */
            private String CONTENT_ID;
            private String TITLE;
            private String IMGURL;
            /**
             * Date stays the reply's text.
             */
            private String CREATEDATE;

            public String getCONTENT_ID() {
                return CONTENT_ID;
            }

            public String getTITLE() {
                return TITLE;
            }

            public String getIMGURL() {
                return IMGURL;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }
        }
    }
}

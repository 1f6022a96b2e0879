/*
 * Models a paged list of price entries, each a name with the date it was added: DataBean pairs
 * dataList with totalPage. Both row fields are Strings with getters only, so unset values read as
 * null and totalPage reads as 0.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/getPriceList: data.dataList[]{name, adddate} + data.totalPage. */
public class MarketEntity {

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

            private String name;
            /**
             * Kept as text; no date parsing happens here.
             */
            private String adddate;

            public String getName() {
                return name;
            }

            public String getAdddate() {
                return adddate;
            }
        }
    }
}

/*
 * Lists the price rows for one product name across markets: DataBean holds dataList rows of name,
 * market and price Strings. There is no totalPage here, and price stays text, so any numeric use
 * needs a parse first.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/getPriceListByName: data.dataList[]{name, market, price}. */
public class MarketDetailEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private String name;
            private String market;
            /**
             * Reads as null when absent; it is not converted to a number.
             */
            private String price;

            public String getName() {
                return name;
            }

            public String getMarket() {
                return market;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}

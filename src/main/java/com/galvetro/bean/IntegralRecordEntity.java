/*
 * Models a paged history of point changes: DataBean pairs the dataList rows with totalPage. Each
 * row holds the amount, a type name and a creation date as Strings. Nothing converts them, so an
 * amount is text and a missing one reads as null.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/myIntegrallist: data.dataList[] + data.totalPage. */
public class IntegralRecordEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataListBean> dataList;
        /**
         * Reads 0 when never written, the same as a history with no pages.
         */
        private int totalPage;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class DataListBean {

            private String INTEGRAL;
            private String INTEGRAL_TYPE_NAME;
            private String CREATEDATE;

            public String getINTEGRAL() {
                return INTEGRAL;
            }

            public String getINTEGRAL_TYPE_NAME() {
                return INTEGRAL_TYPE_NAME;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }
        }
    }
}

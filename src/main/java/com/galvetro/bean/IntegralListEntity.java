/*
 * Carries a points ranking and the current user's own standing in one reply. DataBean holds
 * dataList, the ranked rows of NAME and TOTAL_INTEGRAL, plus userIntergralInfo. Totals stay
 * Strings, so any ordering or arithmetic by a caller needs a parse first. Either part may be null,
 * since nothing here creates it.
 */
package com.galvetro.bean;

import java.util.List;

/**
 * Reply of mobile/integrallist: ranking data.dataList[] and the user's own data.userIntergralInfo.
 */
public class IntegralListEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataListBean> dataList;
        /**
         * This is a single object, not a list entry; it holds CNO, PNO and the user's own total.
         */
        private UserIntergralInfoBean userIntergralInfo;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public UserIntergralInfoBean getUserIntergralInfo() {
            return userIntergralInfo;
        }

        public static class DataListBean {

            private String NAME;
            private String TOTAL_INTEGRAL;

            public String getNAME() {
                return NAME;
            }

            public String getTOTAL_INTEGRAL() {
                return TOTAL_INTEGRAL;
            }
        }

        public static class UserIntergralInfoBean {

            /**
             * CNO and PNO are read exactly as given; no format or range is enforced here.
             */
            private String CNO;
            private String PNO;
            private String TOTAL_INTEGRAL;

            public String getCNO() {
                return CNO;
            }

            public String getPNO() {
                return PNO;
            }

            public String getTOTAL_INTEGRAL() {
                return TOTAL_INTEGRAL;
            }
        }
    }
}

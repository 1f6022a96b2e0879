/*
 * Read-only holder of one person's sign-in summary, with every value a String nested one level
 * under data.
 */
package com.galvetro.bean;

/**
 * Reply of mobile/getTotalCumulnum and getMaxCumulnum: data{NAME, IMGURL, loginCount, CUMULNUM}.
 */
public class SignPersonEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String NAME;
        private String IMGURL;
        /**
         * Kept as a String, so callers must parse it before doing arithmetic.
         */
        private String loginCount;
        private String CUMULNUM;

        public String getNAME() {
            return NAME;
        }

        public String getIMGURL() {
            return IMGURL;
        }

        public String getLoginCount() {
            return loginCount;
        }

        public String getCUMULNUM() {
            return CUMULNUM;
        }
    }
}

/*
 * Holds the full detail of one supply record, nested two levels deep as data, then supplyDetail.
 * The detail carries the title, contact name and number, a location split into city, district and
 * address, the product fields FAMOUSPRODUCT, PROSTAN, BELONGTOTYPE, VARIETY, PRODUCTNAME, NUMBER
 * and PRICE, and a CONTENT body. Callers must check both getData() and getSupplyDetail() for null
 * before reading a field.
 */
package com.galvetro.bean;

/** Reply of mobile/getSupplyDetail: data.supplyDetail. */
public class SupplyEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Has no initializer, so it stays null until filled.
         */
        private SupplyDetailBean supplyDetail;

        public SupplyDetailBean getSupplyDetail() {
            return supplyDetail;
        }

        public static class SupplyDetailBean {

            private String TITLE;
            private String CONTACTS;
            private String CONTACTSNUMBER;
            /**
             * CITY, DISTRICT and ADDRESS are separate fields; joining them for display is left to
             * the caller.
             */
            private String CITY;
            private String DISTRICT;
            private String ADDRESS;
            private String FAMOUSPRODUCT;
            private String PROSTAN;
            private String BELONGTOTYPE;
            private String VARIETY;
            private String PRODUCTNAME;
            /**
             * NUMBER and PRICE are Strings, not numbers, so they keep whatever text was given and
             * must be parsed before any calculation.
             */
            private String NUMBER;
            private String PRICE;
            private String CONTENT;

            public String getTITLE() {
                return TITLE;
            }

            public String getCONTACTS() {
                return CONTACTS;
            }

            public String getCONTACTSNUMBER() {
                return CONTACTSNUMBER;
            }

            public String getCITY() {
                return CITY;
            }

            public String getDISTRICT() {
                return DISTRICT;
            }

            public String getADDRESS() {
                return ADDRESS;
            }

            public String getFAMOUSPRODUCT() {
                return FAMOUSPRODUCT;
            }

            public String getPROSTAN() {
                return PROSTAN;
            }

            public String getBELONGTOTYPE() {
                return BELONGTOTYPE;
            }

            public String getVARIETY() {
                return VARIETY;
            }

            public String getPRODUCTNAME() {
                return PRODUCTNAME;
            }

            public String getNUMBER() {
                return NUMBER;
            }

            public String getPRICE() {
                return PRICE;
            }

            public String getCONTENT() {
                return CONTENT;
            }
        }
    }
}

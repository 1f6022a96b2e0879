/*
 * Wraps one expert's detail in proInfo. ProInfoBean has only getters, so every value read is null
 * until it is assigned reflectively.
 */
package com.galvetro.bean;

/** Reply of mobile/detailProfessor: top-level proInfo; attention "Y" when followed. */
public class ExpertInforEntity {

    private ProInfoBean proInfo;

    public ProInfoBean getProInfo() {
        return proInfo;
    }

    public static class ProInfoBean {

        /**
         * This is a raw String with no default, so an absent flag reads as null rather than as
         * either flag value.
         */
        private String attention;
        private String INTRODUCTION;
        private String INDUSTRY;
        private String TITLE;
        private String RESEARCH_DIRECTION;
        private String EMAIL;
        private String UNIT_NAME;

        public String getAttention() {
            return attention;
        }

        public String getINTRODUCTION() {
            return INTRODUCTION;
        }

        public String getINDUSTRY() {
            return INDUSTRY;
        }

        public String getTITLE() {
            return TITLE;
        }

        public String getRESEARCH_DIRECTION() {
            return RESEARCH_DIRECTION;
        }

        public String getEMAIL() {
            return EMAIL;
        }

        public String getUNIT_NAME() {
            return UNIT_NAME;
        }
    }
}

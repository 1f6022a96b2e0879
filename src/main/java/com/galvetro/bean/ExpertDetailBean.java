/*
 * Holds one expert's profile as a single nested object. The outer class only wraps proInfo, and
 * ProInfoBean carries eleven String fields read through plain getters. Nothing here sets a value,
 * so a caller reads getProInfo() first and must expect null from it. The same holds for any
 * ProInfoBean getter whose field was never written.
 */
package com.galvetro.bean;

/** Reply of mobile/getProfessorByUserId: top-level proInfo. */
public class ExpertDetailBean {

    /**
     * There is no setter or constructor here, so this keeps its default null unless it is filled
     * reflectively; check it before calling any ProInfoBean getter.
     */
    private ProInfoBean proInfo;

    public ProInfoBean getProInfo() {
        return proInfo;
    }

    public static class ProInfoBean {

        /**
         * All eleven fields are kept as plain Strings, and none is parsed, trimmed or checked
         * here.
         */
        private String INTRODUCTION;
        private String RESEARCH_DIRECTION;
        private String TITLE;
        private String TITLENAME;
        private String EDUCATION;
        private String EDUCATIONNAME;
        private String EMAIL;
        private String UNIT_NAME;
        private String INDUSTRY;
        private String INDUSTRYNAME;
        private String SPECIALTY;

        public String getINTRODUCTION() {
            return INTRODUCTION;
        }

        public String getRESEARCH_DIRECTION() {
            return RESEARCH_DIRECTION;
        }

        public String getTITLE() {
            return TITLE;
        }

        public String getTITLENAME() {
            return TITLENAME;
        }

        public String getEDUCATION() {
            return EDUCATION;
        }

        public String getEDUCATIONNAME() {
            return EDUCATIONNAME;
        }

        public String getEMAIL() {
            return EMAIL;
        }

        public String getUNIT_NAME() {
            return UNIT_NAME;
        }

        public String getINDUSTRY() {
            return INDUSTRY;
        }

        public String getINDUSTRYNAME() {
            return INDUSTRYNAME;
        }

        public String getSPECIALTY() {
            return SPECIALTY;
        }
    }
}

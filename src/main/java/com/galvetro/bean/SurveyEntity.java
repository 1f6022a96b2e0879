/*
 * Read-only holder of the questionnaire check, with three strings nested under data.
 */
package com.galvetro.bean;

/** Reply of mobile/questionnaire: data.showQuestionnaire ("N" = none), data.URL, data.todayDate. */
public class SurveyEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A plain String, so callers compare it as text, for example equals("N"), rather than as a
         * boolean.
         */
        private String showQuestionnaire;
        private String URL;
        private String todayDate;

        public String getShowQuestionnaire() {
            return showQuestionnaire;
        }

        public String getURL() {
            return URL;
        }

        public String getTodayDate() {
            return todayDate;
        }
    }
}

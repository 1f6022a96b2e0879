/*
 * Holds a sign-in reply: a top-level CUMULNUM string next to a DataBean with the list of signed
 * dates, today's date and four values named golden, silver, brown and blue. Every value is a
 * String and none has a setter, so the object is only read once filled.
 */
package com.galvetro.bean;

import java.util.List;

/**
 * Reply of mobile/getPersonalSignIn: flat CUMULNUM plus the signed dates and box states in data.
 */
public class SignListEntity {

    private String CUMULNUM;
    private DataBean data;

    public String getCUMULNUM() {
        return CUMULNUM;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each entry wraps one date string; the list is null when never filled.
         */
        private List<DateListBean> dateList;
        private String todayDate;
        private String golden;
        private String silver;
        private String brown;
        private String blue;

        public List<DateListBean> getDateList() {
            return dateList;
        }

        public String getTodayDate() {
            return todayDate;
        }

        public String getGolden() {
            return golden;
        }

        public String getSilver() {
            return silver;
        }

        public String getBrown() {
            return brown;
        }

        public String getBlue() {
            return blue;
        }

        public static class DateListBean {

            private String date;

            public String getDate() {
                return date;
            }
        }
    }
}

/*
 * Models the industry choices: getData() gives DataBean, whose industryList holds IndustryListBean
 * entries of id and NAME. Each entry can be changed through its setters, and it shows NAME as its
 * display text through getPickerViewText() and toString().
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/industryList: data.industryList[]{id, NAME}. */
public class IndustryEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<IndustryListBean> industryList;

        public List<IndustryListBean> getIndustryList() {
            return industryList;
        }

        public static class IndustryListBean {

            private String id;
            private String NAME;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            /**
             * Returns NAME unchanged, so an entry whose NAME is null yields null here.
             */
            public String getPickerViewText() {
                return NAME;
            }

            // the picker wheels show items by their text
            @Override
            public String toString() {
                // Delegating gives the display text one source, so changing getPickerViewText()
                // also changes what toString() shows.
                return getPickerViewText();
            }
        }
    }
}

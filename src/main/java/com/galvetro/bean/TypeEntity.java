/*
 * Holds a list of ID and NAME pairs inside data for picker use. Unlike most entries here, each
 * item has setters, so callers can build or change items locally as well as read them.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/typeList and varietyList: data.typeList[]{ID, NAME}. */
public class TypeEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TypeListBean> typeList;

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public static class TypeListBean {

            private String ID;
            private String NAME;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            /**
             * Returns the same value as getNAME, so a later setNAME changes what both this and
             * toString show.
             */
            public String getPickerViewText() {
                return NAME;
            }

            // the picker wheels show items by their text
            @Override
            public String toString() {
                return getPickerViewText();
            }
        }
    }
}

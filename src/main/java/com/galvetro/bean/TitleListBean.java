/*
 * Holds a list of id and name pairs inside data, shaped for a picker: each entry gives its name
 * from both getPickerViewText and toString.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/listBasicData: data.dataList[]{id, name} (job titles). */
public class TitleListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            /**
             * There is no getName, so this is the only way to read name, and it returns null when
             * name was never set.
             */
            public String getPickerViewText() {
                return name;
            }

            // the picker wheels show items by their text
            @Override
            public String toString() {
                return getPickerViewText();
            }
        }
    }
}

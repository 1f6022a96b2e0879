/*
 * Lists the recorded invitees, each with a name, city, district and creation date as Strings.
 * Unlike most list replies here, DataBean has no totalPage, so the whole list arrives as one
 * block.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/InviteUserinfolist: data.dataList[]. */
public class InviteRecordEntity {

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

            private String NAME;
            /**
             * city and district are lower-case while NAME and CREATEDATE are upper-case, and each
             * getter follows its field's spelling.
             */
            private String city;
            private String district;
            private String CREATEDATE;

            public String getNAME() {
                return NAME;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }
        }
    }
}

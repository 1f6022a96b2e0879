/*
 * Holds the followed-industry list reply: each entry has an id, a name and a follow flag, all
 * strings. Setters let an entry's values, its follow flag among them, be changed in code after
 * parsing.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/getProMyFolloweList: data.dataList[]{id, name, ISFollow}. */
public class CareIndustryEntity {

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
            /**
             * Follow state kept as the reply's string flag, not a boolean.
             */
            private String ISFollow;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getISFollow() {
                return ISFollow;
            }

            public void setISFollow(String ISFollow) {
                this.ISFollow = ISFollow;
            }
        }
    }
}

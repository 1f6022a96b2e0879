/*
 * Holds three separate team lists under data, each returned by its own getter. The entry classes
 * ZZYteamListBean, XMYteamListBean and YYteamListBean have the same two String fields, id and
 * name, but are distinct types, so a list of one cannot be passed where another is expected.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/getInnovationTeam: three team lists, each entry {id, name}. */
public class TeamListEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each list is null, not empty, when never filled, so check each one before iterating.
         */
        private List<ZZYteamListBean> ZZYteamList;
        private List<XMYteamListBean> XMYteamList;
        private List<YYteamListBean> YYteamList;

        public List<ZZYteamListBean> getZZYteamList() {
            return ZZYteamList;
        }

        public List<XMYteamListBean> getXMYteamList() {
            return XMYteamList;
        }

        public List<YYteamListBean> getYYteamList() {
            return YYteamList;
        }

        /**
         * No setters and no toString, so getId and getName are the only ways to read its values.
         */
        public static class ZZYteamListBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class XMYteamListBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class YYteamListBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}

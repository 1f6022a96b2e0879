/*
 * Holds the city list reply, whose entries feed picker wheels. Entries also have setters, so they
 * can be built or changed in code as well as parsed.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/cityList: data.cityList[]{id, city, code}. */
public class AreaCityEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CityListBean> cityList;

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public static class CityListBean {

            /**
             * Numeric id, unlike the string ids of most other replies.
             */
            private int id;
            private String city;
            private String code;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            /**
             * code can be set, but this class gives no way to read it back.
             */
            public void setCode(String code) {
                this.code = code;
            }

            // the picker wheels show items by their text
            @Override
            public String toString() {
                // Returns null while city is unset.
                return city;
            }
        }
    }
}

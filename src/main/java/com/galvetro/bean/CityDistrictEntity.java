/*
 * Holds the area reply as two levels: cities, each with its list of districts. Both levels expose
 * their name only through getPickerViewText, which toString also returns, so pickers show the
 * name. There are no setters, so entries come only from parsing.
 */
package com.galvetro.bean;

import java.util.List;

/** Reply of mobile/getArea: data.cityList[]{id, name, distric[]{id, name}}. */
public class CityDistrictEntity {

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

            private String id;
            private String name;
            /**
             * Districts of this city, under the reply key distric as spelled.
             */
            private List<DistricBean> distric;

            public String getId() {
                return id;
            }

            public List<DistricBean> getDistric() {
                return distric;
            }

            /**
             * The only way to read the city name; this class has no getName.
             */
            public String getPickerViewText() {
                return name;
            }

            // the picker wheels show items by their text
            @Override
            public String toString() {
                // Returns null while name is unset.
                return getPickerViewText();
            }

            public static class DistricBean {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                /**
                 * The only way to read a district's name.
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
}

/*
 * Lists the cities of one province, the second level of the location picker. Each NGCityModel
 * gives cityId and cityName to ISelectAble.
 */
package com.normetix.business.profarmer.model.respModel;

import com.normetix.base.model.BaseRespModel;
import com.normetix.common.view.jdselector.ISelectAble;

import java.util.List;

/**
 * Reply of getNGCityList: the cities of one province.
 */
public class NGCityRespModel extends BaseRespModel {
    private List<NGCityModel> content;

    public List<NGCityModel> getContent() {
        return content;
    }

    public static class NGCityModel implements ISelectAble {
        private int cityId;
        private String cityName;
        /**
         * The province the city belongs to. The presenter sends the province id with the request
         * and does not filter the cities locally.
         */
        private int provinceId;

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public int getProvinceId() {
            return provinceId;
        }

        @Override
        public String getName() {
            return cityName;
        }

        @Override
        public int getId() {
            // This id is what getNGCountyList takes to load the county level below this city.
            return cityId;
        }

        /**
         * Returns the model itself, so the picker result still carries provinceId.
         */
        public Object getArg() {
            return this;
        }
    }
}

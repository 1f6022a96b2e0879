/*
 * Converts CityModel rows into CityRespContent entries for the selector. Each entry shows itself
 * by city name and identifies itself by city id.
 */
package com.normetix.business.location.model;

import com.normetix.common.view.jdselector.ISelectAble;
import com.normetix.dbutil.model.CityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Cities as selector entries.
 */
public class CityRespModel {

    /**
     * Copies each model's values into a plain object, so the result holds no Realm model; a null
     * input gives an empty list, and order is kept.
     */
    public static List<CityRespContent> transform2CityViewModel(List<CityModel> cityModels) {
        List<CityRespContent> result = new ArrayList<>();
        if (cityModels != null) {
            for (CityModel model : cityModels) {
                CityRespContent content = new CityRespContent();
                content.cityId = model.realmGet$cityId();
                content.cityName = model.realmGet$cityName();
                content.provinceId = model.realmGet$provinceId();
                result.add(content);
            }
        }
        return result;
    }

    public static class CityRespContent implements ISelectAble {
        public int cityId;
        public String cityName;
        public int provinceId;

        @Override
        public String getName() {
            return cityName;
        }

        @Override
        public int getId() {
            return cityId;
        }

        /**
         * Returns the entry itself, so whoever reads the argument gets cityId, cityName and
         * provinceId together.
         */
        public Object getArg() {
            return this;
        }
    }
}

/*
 * Converts CountyModel rows into CountyRespContent entries for the selector. Each entry shows
 * itself by county name and identifies itself by county id.
 */
package com.normetix.business.location.model;

import com.normetix.common.view.jdselector.ISelectAble;
import com.normetix.dbutil.model.CountyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Counties (regions) as selector entries.
 */
public class CountyRespModel {

    /**
     * Copies each model's values into a plain object, so the result holds no Realm model; a null
     * input gives an empty list, and order is kept.
     */
    public static List<CountyRespContent> transform2RegionViewModel(List<CountyModel> countyModels) {
        List<CountyRespContent> result = new ArrayList<>();
        if (countyModels != null) {
            for (CountyModel model : countyModels) {
                CountyRespContent content = new CountyRespContent();
                content.countyId = model.realmGet$countyId();
                content.countyName = model.realmGet$countyName();
                content.cityId = model.realmGet$cityId();
                result.add(content);
            }
        }
        return result;
    }

    public static class CountyRespContent implements ISelectAble {
        public int countyId;
        public String countyName;
        public int cityId;

        @Override
        public String getName() {
            return countyName;
        }

        @Override
        public int getId() {
            return countyId;
        }

        /**
         * Returns the entry itself, so whoever reads the argument gets countyId, countyName and
         * cityId together.
         */
        public Object getArg() {
            return this;
        }
    }
}

/*
 * Lists the counties of one city, the third level of the location picker. Each NGCountyModel gives
 * countyId and countyName to ISelectAble.
 */
package com.normetix.business.profarmer.model.respModel;

import com.normetix.base.model.BaseRespModel;
import com.normetix.common.view.jdselector.ISelectAble;

import java.util.List;

/**
 * Reply of getNGCountyList: the counties of one city.
 */
public class NGCountyRespModel extends BaseRespModel {
    private List<NGCountyModel> content;

    public List<NGCountyModel> getContent() {
        return content;
    }

    public static class NGCountyModel implements ISelectAble {
        private int countyId;
        private String countyName;
        /**
         * The parent city. The city id is sent to loadCountyList, so this field is not used for
         * filtering in the presenter.
         */
        private int cityId;

        public int getCountyId() {
            return countyId;
        }

        public String getCountyName() {
            return countyName;
        }

        public int getCityId() {
            return cityId;
        }

        @Override
        public String getName() {
            // The form stores only this name, as the region, when a location is picked.
            return countyName;
        }

        @Override
        public int getId() {
            return countyId;
        }

        /**
         * Returns the model itself rather than a code.
         */
        public Object getArg() {
            return this;
        }
    }
}

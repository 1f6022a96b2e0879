/*
 * Lists provinces, the first level of the location picker. Each NGProvinceModel offers provinceId
 * as its id and provinceName as its name through ISelectAble.
 */
package com.normetix.business.profarmer.model.respModel;

import com.normetix.base.model.BaseRespModel;
import com.normetix.common.view.jdselector.ISelectAble;

import java.util.List;

/**
 * Reply of getNGProvinceList.
 */
public class NGProvinceRespModel extends BaseRespModel {
    private List<NGProvinceModel> content;

    public List<NGProvinceModel> getContent() {
        return content;
    }

    public static class NGProvinceModel implements ISelectAble {
        /**
         * The id that getNGCityList sends on to load this province's cities.
         */
        private int provinceId;
        private String provinceName;

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        @Override
        public String getName() {
            // The form stores only this name, as the province, when a location is picked.
            return provinceName;
        }

        @Override
        public int getId() {
            return provinceId;
        }

        /**
         * Returns the model itself.
         */
        public Object getArg() {
            return this;
        }
    }
}

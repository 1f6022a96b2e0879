/*
 * Lists the industry types that form the first level of the industry picker. Each type is adapted
 * to ISelectAble, with industryTypeId as its id and industryTypeName as the name shown.
 */
package com.normetix.business.profarmer.model.respModel;

import com.normetix.base.model.BaseRespModel;
import com.normetix.common.view.jdselector.ISelectAble;

import java.util.List;

/**
 * Reply of getIndustryType: the industry types (first level of the industry picker).
 */
public class IndustryTypeRespModel extends BaseRespModel {
    private List<IndustryTypeModel> content;

    public List<IndustryTypeModel> getContent() {
        return content;
    }

    public static class IndustryTypeModel implements ISelectAble {
        /**
         * The value that getIndustryInfoList compares against each industry's industryTypeId when
         * narrowing the full list.
         */
        private int industryTypeId;
        private String industryTypeName;

        public int getIndustryTypeId() {
            return industryTypeId;
        }

        public String getIndustryTypeName() {
            return industryTypeName;
        }

        @Override
        public String getName() {
            return industryTypeName;
        }

        @Override
        public int getId() {
            return industryTypeId;
        }

        /**
         * Hands back the model itself instead of a code string, as the other picker models here
         * do.
         */
        public Object getArg() {
            return this;
        }
    }
}

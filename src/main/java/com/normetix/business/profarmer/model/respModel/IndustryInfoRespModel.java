/*
 * Lists every industry for the second level of the industry picker. Each IndustryInfoBo adapts
 * itself to ISelectAble, with industryId as its id and industryName as the name shown.
 */
package com.normetix.business.profarmer.model.respModel;

import com.normetix.base.model.BaseRespModel;
import com.normetix.common.view.jdselector.ISelectAble;

import java.util.List;

/**
 * Reply of getIndustryInfo: every industry with the type it belongs to.
 */
public class IndustryInfoRespModel extends BaseRespModel {
    private List<IndustryInfoBo> content;

    public List<IndustryInfoBo> getContent() {
        return content;
    }

    public static class IndustryInfoBo implements ISelectAble {
        private int industryId;
        private String industryName;
        /**
         * Links an industry to its IndustryTypeModel. ProFarmerToolPresenter.getIndustryInfoList
         * keeps only the items whose value equals the type id that was picked.
         */
        private int industryTypeId;

        public int getIndustryId() {
            return industryId;
        }

        public String getIndustryName() {
            return industryName;
        }

        public int getIndustryTypeId() {
            return industryTypeId;
        }

        @Override
        public String getName() {
            return industryName;
        }

        @Override
        public int getId() {
            return industryId;
        }

        /**
         * Returns the item itself, so a picker result can be cast back to IndustryInfoBo to read
         * industryTypeId.
         */
        public Object getArg() {
            return this;
        }
    }
}

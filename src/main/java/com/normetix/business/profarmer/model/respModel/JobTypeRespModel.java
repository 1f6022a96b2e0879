/*
 * Lists job or service types, the first level of those pickers. Each JobTypeViewModel offers
 * jobTypeId as its id and jobTypeName as its name through ISelectAble.
 */
package com.normetix.business.profarmer.model.respModel;

import com.normetix.base.model.BaseRespModel;
import com.normetix.common.view.jdselector.ISelectAble;

import java.util.List;

/**
 * Reply of getJobTypeList and getServiceTypeList: job (or service) types.
 */
public class JobTypeRespModel extends BaseRespModel {
    private List<JobTypeViewModel> content;

    public List<JobTypeViewModel> getContent() {
        return content;
    }

    public static class JobTypeViewModel implements ISelectAble {
        /**
         * The value passed to getJobInfoList or getServiceInfoList to narrow the second level down
         * to this type.
         */
        private int jobTypeId;
        private String jobTypeName;

        public int getJobTypeId() {
            return jobTypeId;
        }

        public String getJobTypeName() {
            return jobTypeName;
        }

        @Override
        public String getName() {
            return jobTypeName;
        }

        @Override
        public int getId() {
            return jobTypeId;
        }

        /**
         * Returns the model itself rather than a separate code.
         */
        public Object getArg() {
            return this;
        }
    }
}

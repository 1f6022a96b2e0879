/*
 * Lists jobs or services for the second level of their pickers; one model serves both replies.
 * Each JobInfoViewModel exposes jobId and jobName through ISelectAble.
 */
package com.normetix.business.profarmer.model.respModel;

import com.normetix.base.model.BaseRespModel;
import com.normetix.common.view.jdselector.ISelectAble;

import java.util.List;

/**
 * Reply of getJobInfoList and getServiceInfoList: every job (or service) with its type.
 */
public class JobInfoRespModel extends BaseRespModel {
    private List<JobInfoViewModel> content;

    public List<JobInfoViewModel> getContent() {
        return content;
    }

    public static class JobInfoViewModel implements ISelectAble {
        private int jobId;
        private String jobName;
        /**
         * Links an item to its type. ProFarmerToolPresenter filters jobs on this field, and
         * filters services on it too by comparing it with a service type id.
         */
        private int jobTypeId;

        public int getJobId() {
            return jobId;
        }

        public String getJobName() {
            return jobName;
        }

        public int getJobTypeId() {
            return jobTypeId;
        }

        @Override
        public String getName() {
            return jobName;
        }

        @Override
        public int getId() {
            return jobId;
        }

        /**
         * Returns the item itself, so the picker's result keeps jobTypeId as well as the id and
         * name.
         */
        public Object getArg() {
            return this;
        }
    }
}

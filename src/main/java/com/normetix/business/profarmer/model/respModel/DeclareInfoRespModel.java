/*
 * Carries the user's current application in content: its id, type, numeric status and status text.
 * Every field has a getter but no setter, so these values are read-only in this code.
 */
package com.normetix.business.profarmer.model.respModel;

import com.normetix.base.model.BaseRespModel;

/**
 * Reply of checkDeclareInfo: the user's current application, if any. declareStatus is one of
 * ProFarmerApplyType.STATUS_*.
 */
public class DeclareInfoRespModel extends BaseRespModel {
    private DeclareInfo content;

    public DeclareInfo getContent() {
        return content;
    }

    public static class DeclareInfo {
        private int declareId;
        /**
         * The type of application, which is the same kind of value the form screens send as
         * declareType.
         */
        private int declareType;
        private int declareStatus;
        /**
         * The status as text to show, next to the numeric declareStatus that code compares.
         */
        private String declareStatusName;

        public int getDeclareId() {
            return declareId;
        }

        public int getDeclareType() {
            return declareType;
        }

        public int getDeclareStatus() {
            return declareStatus;
        }

        public String getDeclareStatusName() {
            return declareStatusName;
        }
    }
}

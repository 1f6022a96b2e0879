/*
 * Response model holding one column's details; it exposes only getters, so nothing in this file
 * sets the content or any column field.
 */
package com.normetix.business.community.model.respModel;

import com.normetix.base.model.BaseRespModel;

public class SpecialColumnRespModel extends BaseRespModel{

    private SpecialColumnModel content;

    public SpecialColumnModel getContent() {
        return content;
    }

    /**
     * Non-static inner class, so creating an instance needs an enclosing SpecialColumnRespModel;
     * userId and columnId read 0 when unset.
     */
    public class SpecialColumnModel{

        private int userId;
        private String columnName;
        private String columnCover;
        private String columnDesc;
        private int columnId;

        public int getUserId() {
            return userId;
        }

        public String getColumnName() {
            return columnName;
        }

        public String getColumnCover() {
            return columnCover;
        }

        public String getColumnDesc() {
            return columnDesc;
        }

        public int getColumnId() {
            return columnId;
        }
    }
}

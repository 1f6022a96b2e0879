/*
 * Holds a dictionary reply as pairs of code and name. Unlike SimpleValueViewModel, it carries no
 * position id and does not implement ISelectAble itself.
 */
package com.normetix.business.profarmer.model.respModel;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

/**
 * Reply of the dictionary lists: content[]{code, name}.
 */
public class SimpleValueRespModel extends BaseRespModel {
    private List<SimpleValue> content;

    public List<SimpleValue> getContent() {
        return content;
    }

    public static class SimpleValue {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}

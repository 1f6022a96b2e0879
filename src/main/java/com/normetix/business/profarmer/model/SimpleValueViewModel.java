package com.normetix.business.profarmer.model;

import com.normetix.common.view.jdselector.ISelectAble;

/**
 * One entry of a dictionary list (nationality, education, ...): its position as id, the code the
 * server stores and the name shown.
 */
public class SimpleValueViewModel implements ISelectAble {
    public int id;
    public String code = "";
    public String name = "";

    public SimpleValueViewModel() {
    }

    public SimpleValueViewModel(int id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getId() {
        return id;
    }

    public Object getArg() {
        return code;
    }
}

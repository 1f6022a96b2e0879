package com.galvetro.bean;

/** A local picker entry (identity, level, title or education): numeric id and name. */
public class IdentifyEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // the picker wheels show items by their text
    @Override
    public String toString() {
        return name;
    }
}

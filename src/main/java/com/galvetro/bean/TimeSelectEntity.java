package com.galvetro.bean;

/** A local filter option: id and name. */
public class TimeSelectEntity {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}

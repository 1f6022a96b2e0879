package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean;

/**
 * One tag of mobile/knowledge/getTags.shtml in the expert list filter: typeid 5 is a tag, 3 a
 * product.
 */
public class SelectorQuTypeBean {

    private int id;
    private String name;
    private int typeid;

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

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }
}

package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean;

import java.io.Serializable;

/**
 * One tag of getTags.shtml. checked is only set on the client (the selection state in the lists);
 * the bean travels between screens as a Serializable extra.
 */
public class SearchTypeBean implements Serializable {

    private int id;
    private String name;
    private int parentid;
    private boolean checked;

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

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

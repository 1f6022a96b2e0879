/*
 * Stores one module shortcut as a LitePal row with its name, an int img_resources value, a show
 * flag, a creation time and an other field.
 */
package com.galvetro.litepal;

import org.litepal.crud.DataSupport;

/** A community module shortcut; isShow "true"/"false" tells whether it is on the main grid. */
public class Community extends DataSupport {

    private String name;
    private int img_resources;
    /**
     * A String, so "true" or "false" must be compared as text; this class has no getter to read it
     * back.
     */
    private String isShow;
    private String create_time;
    private String other;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg_resources() {
        return img_resources;
    }

    public void setImg_resources(int img_resources) {
        this.img_resources = img_resources;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setOther(String other) {
        this.other = other;
    }
}

/*
 * Describes one module shortcut built locally through setters: a numeric id, a name, introduction
 * text and an int resource id for its background. The name also serves as its display text through
 * getPickerViewText() and toString().
 */
package com.galvetro.bean;

/** A local module shortcut: name, introduction and background resource. */
public class ModuleEntity {

    /**
     * id can be set but has no getter, so it is write-only within this class.
     */
    private int id;
    private String name;
    private String introduce;
    /**
     * This is an int resource id, and it stays 0 until setImg_resources() is called.
     */
    private int img_resources;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getImg_resources() {
        return img_resources;
    }

    public void setImg_resources(int img_resources) {
        this.img_resources = img_resources;
    }

    public String getPickerViewText() {
        return name;
    }

    // the picker wheels show items by their text
    @Override
    public String toString() {
        return getPickerViewText();
    }
}

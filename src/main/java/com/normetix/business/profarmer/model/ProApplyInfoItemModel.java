/*
 * Describes one row of a form list. itemType, tag and title are fixed at construction, while
 * content, hint, unit and keyboard kind are filled in afterwards. ProApplyFormActivity looks rows
 * up by tag, writes the text it shows into content, and reads content back when it submits.
 */
package com.normetix.business.profarmer.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of an application form; itemType picks the row layout of ProApplyAdapter (1 text input,
 * 2 selection, ...). keyBoardType 2 is digits, 3 a phone number.
 */
public class ProApplyInfoItemModel implements MultiItemEntity {
    /**
     * Returned by getItemType, which the multi-type adapter uses to choose the row layout;
     * ProApplyFormActivity builds rows of types 1, 2, 3 and 4.
     */
    private int itemType;
    /**
     * The key the form uses to find a row; it has no setter, so it stays fixed after construction.
     */
    private String tag = "";
    private String title = "";
    /**
     * The text the row currently shows: typed text for input rows and the picked name for
     * selection rows.
     */
    private String content = "";
    private String hint = "";
    private String unit = "";
    /**
     * Defaults to 0 until setKeyBoardType is called; the form sets 3 only on the mobile row.
     */
    private int keyBoardType;

    public ProApplyInfoItemModel(int itemType, String tag, String title) {
        this.itemType = itemType;
        this.tag = tag;
        this.title = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getKeyBoardType() {
        return keyBoardType;
    }

    public void setKeyBoardType(int keyBoardType) {
        this.keyBoardType = keyBoardType;
    }
}

/*
 * Mutable holder of a title string and a description string, each with a getter and setter; both
 * start null.
 */
package com.galvetro.bean;

/** A local settings row: title and description. */
public class UserSettingEntity {

    private String tittle;
    private String descr;

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }
}

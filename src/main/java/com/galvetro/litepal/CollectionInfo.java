/*
 * Stores one form draft as a LitePal row with a main id, user id, title, kind id and name,
 * description text, creation time, submit flag and an other field, all as strings. Getters exist
 * only for mainid, tittle, kindid, kindname and describe, so uid, createtime, issubmit and other
 * are written through this class but never read through it.
 */
package com.galvetro.litepal;

import org.litepal.crud.DataSupport;

/** A draft of the information collection form; issubmit "0" while not submitted. */
public class CollectionInfo extends DataSupport {

    private String mainid;
    private String uid;
    private String tittle;
    private String kindid;
    private String kindname;
    private String describe;
    private String createtime;
    /**
     * A String flag, not a boolean, so it is compared as text.
     */
    private String issubmit;
    private String other;

    public String getMainid() {
        return mainid;
    }

    public void setMainid(String mainid) {
        this.mainid = mainid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getKindid() {
        return kindid;
    }

    public void setKindid(String kindid) {
        this.kindid = kindid;
    }

    public String getKindname() {
        return kindname;
    }

    public void setKindname(String kindname) {
        this.kindname = kindname;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setIssubmit(String issubmit) {
        this.issubmit = issubmit;
    }

    public void setOther(String other) {
        this.other = other;
    }
}

/*
 * Stores one collected news item as a LitePal row: the collecting user, content id, title, image
 * URL, page URL, publish time, PV as a String, a creation time and an other field. uid, url,
 * create_time and other have setters only, so this class can write them but not read them back.
 */
package com.galvetro.litepal;

import org.litepal.crud.DataSupport;

/** A news item collected locally by user uid. */
public class MyCollect extends DataSupport {

    private String uid;
    private String content_id;
    private String tittle;
    private String img_url;
    private String url;
    private String public_time;
    /**
     * Held as a String here, while NewsData keeps PV as an int, so copying between them needs a
     * conversion.
     */
    private String pv;
    private String create_time;
    private String other;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setOther(String other) {
        this.other = other;
    }
}

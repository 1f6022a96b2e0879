/*
 * A banner slide built in code: setters fill its fields, but only the image resource can be read
 * back.
 */
package com.galvetro.bean;

/** A local banner slide of the crop detail page. */
public class CropBannerBean {

    private String id;
    private String title;
    private String url;
    private String imgUrl;
    /**
     * Drawable resource id; it stays 0 until setImgRes is called.
     */
    private int imgRes;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }
}

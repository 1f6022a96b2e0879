/*
 * Plain holder of a title and content pair that the app fills itself through setters; both start
 * null.
 */
package com.galvetro.bean;

/** A local rule row: title and content. */
public class RulerEntity {

    private String tittle;
    private String content;

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

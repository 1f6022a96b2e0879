/*
 * Mutable holder of three strings, version, url and description, each with a getter and setter;
 * nothing here compares versions or checks the url.
 */
package com.galvetro.bean;

/** Update info parsed from version.xml: version, url, description. */
public class UpdataInfo {

    private String version;
    private String url;
    private String description;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

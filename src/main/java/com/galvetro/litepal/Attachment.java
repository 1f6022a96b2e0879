/*
 * Stores one attached file as a LitePal row, holding its name, file path, thumbnail path, an int
 * type and a creation time next to the two link ids. fatherid, type and createtime have setters
 * only, so this class writes them but gives no way to read them back.
 */
package com.galvetro.litepal;

import org.litepal.crud.DataSupport;

/** Local record of an attached file; picid links it to the grid entry, fatherid to its owner. */
public class Attachment extends DataSupport {

    private String picid;
    private String name;
    private String fatherid;
    private String path;
    private String thumbnailPath;
    /**
     * Defaults to 0 when never set.
     */
    private int type;
    private String createtime;

    public String getPicid() {
        return picid;
    }

    public void setPicid(String picid) {
        this.picid = picid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFatherid(String fatherid) {
        this.fatherid = fatherid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}

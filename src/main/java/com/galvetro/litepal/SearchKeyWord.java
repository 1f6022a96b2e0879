package com.galvetro.litepal;

import org.litepal.crud.DataSupport;

/** A disease search keyword with the time it was last searched. */
public class SearchKeyWord extends DataSupport {

    private String keyWord;
    private String user_id;
    private String time;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

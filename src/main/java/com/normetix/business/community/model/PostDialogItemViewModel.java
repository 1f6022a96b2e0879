package com.normetix.business.community.model;

import android.graphics.drawable.Drawable;

/**
 * One entry of the post menu: its title, icon and the post type it stands for (tag).
 */
public class PostDialogItemViewModel {
    public String title;
    public Drawable picture;
    public int tag;

    public PostDialogItemViewModel(String title, Drawable picture, int tag) {
        this.title = title;
        this.picture = picture;
        this.tag = tag;
    }
}

/*
 * Adapts a title and an image URL to the shared carousel item type, exposing both through the
 * interface getters.
 */
package com.normetix.business.course.model;

import android.graphics.drawable.Drawable;

import com.normetix.base.model.BaseCarouselItem;

public class CourseCarouselItem implements BaseCarouselItem{
    public String imageTitle;
    public String imageUrl;

    @Override
    public String getTitle() {
        return imageTitle;
    }

    @Override
    public String getImgUrl() {
        return imageUrl;
    }

    /**
     * Always returns null, so callers must load the image from getImgUrl instead.
     */
    public Drawable getImageDrawable() {
        return null;
    }
}

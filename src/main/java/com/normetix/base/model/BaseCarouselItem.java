/*
 * Contract for display items that expose an image URL and a title.
 */
package com.normetix.base.model;

public interface BaseCarouselItem {
    String getImgUrl();

    String getTitle();
}

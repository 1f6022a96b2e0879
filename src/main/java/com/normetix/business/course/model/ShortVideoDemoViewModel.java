/*
 * Holds the display data for one short-video entry, with all four strings set at construction.
 */
package com.normetix.business.course.model;

public class ShortVideoDemoViewModel {
    public String videoTitle = "";
    public String videoUrl = "";
    public String videoImage = "";
    public String image = "";


    /**
     * Overwrites the empty-string defaults, so passing null leaves a field null. Arguments go in
     * the order title, URL, video image, image.
     */
    public ShortVideoDemoViewModel( String videoTitle,String videoUrl, String videoImage,String image) {
        this.videoTitle = videoTitle;
        this.videoUrl = videoUrl;
        this.videoImage = videoImage;
        this.image=image;
    }
}

/*
 * Carries four strings of one course entry. writeToParcel writes them and CREATOR rebuilds them
 * through the Parcel constructor; the getters and setters give plain access to each field.
 */
package com.fenlenix.farmnanniesopenclass.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the course "mess" JSON: the video path, title, thumbnail path and introduction.
 * Parcelable, because it is handed to StudyActivity in the intent extras.
 */
public class StudyMessageInfo implements Parcelable {

    private String videourl;
    private String title;
    private String imageurl;
    private String content;

    /**
     * Leaves every field null; writeString and readString carry null values through a Parcel
     * unchanged.
     */
    public StudyMessageInfo() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them (videourl, title, imageurl,
     * content); changing one order without the other would swap fields on the receiving side.
     */
    protected StudyMessageInfo(Parcel in) {
        videourl = in.readString();
        title = in.readString();
        imageurl = in.readString();
        content = in.readString();
    }

    /**
     * The framework uses this to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<StudyMessageInfo> CREATOR = new Creator<StudyMessageInfo>() {
        @Override
        public StudyMessageInfo createFromParcel(Parcel in) {
            return new StudyMessageInfo(in);
        }

        @Override
        public StudyMessageInfo[] newArray(int size) {
            return new StudyMessageInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videourl);
        dest.writeString(title);
        dest.writeString(imageurl);
        dest.writeString(content);
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

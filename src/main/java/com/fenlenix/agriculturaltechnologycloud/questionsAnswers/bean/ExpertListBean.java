/*
 * Holds one expert's id, name, photo path and service-area text. It can be written to an Android
 * Parcel and rebuilt from one, so it can travel inside an Intent.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One expert of mobile/expert/expertList.shtml. Parcelable, because the chosen expert is handed to
 * AskActivity as an intent extra.
 */
public class ExpertListBean implements Parcelable {

    private int id;
    private String name;
    /**
     * A relative path: NewExpertListAdapter appends it to a fixed server prefix to build the
     * avatar URL.
     */
    private String photo;
    private String serviceArea;

    public ExpertListBean() {
    }

    /**
     * Reads id, name, photo and serviceArea in exactly the order writeToParcel writes them.
     * Reordering either side would shift the values into the wrong fields.
     */
    protected ExpertListBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        photo = in.readString();
        serviceArea = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Creator<ExpertListBean> CREATOR = new Creator<ExpertListBean>() {
        @Override
        public ExpertListBean createFromParcel(Parcel in) {
            return new ExpertListBean(in);
        }

        @Override
        public ExpertListBean[] newArray(int size) {
            return new ExpertListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(photo);
        dest.writeString(serviceArea);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }
}

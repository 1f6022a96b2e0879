/*
 * Holds a location as a chain of AreaItem regions and renders it as one display name. The
 * province, city and county getters lazily create empty items, so callers can fill fields without
 * null checks. getLocationName reads the fields directly and treats a missing region as the end of
 * the chain. Both classes round-trip through a Parcel, where write order and read order must match
 * field for field.
 */
package com.normetix.base.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class LocationModel implements Parcelable, Serializable {

    private AreaItem country;
    private AreaItem province;
    private AreaItem city;
    private AreaItem county;

    public void setCountry(AreaItem country) {
        this.country = country;
    }

    public LocationModel() {
    }

    /**
     * Creates and keeps an empty item on first access, so afterwards getLocationName sees a
     * non-null province whose name is empty.
     */
    public AreaItem getProvince() {
        if (province == null) {
            province = new AreaItem();
        }
        return province;
    }

    public void setProvince(AreaItem province) {
        this.province = province;
    }

    public AreaItem getCity() {
        if (city == null) {
            city = new AreaItem();
        }
        return city;
    }

    public void setCity(AreaItem city) {
        this.city = city;
    }

    public AreaItem getCounty() {
        if (county == null) {
            county = new AreaItem();
        }
        return county;
    }

    public void setCounty(AreaItem county) {
        this.county = county;
    }

    /**
     * Joins region names with no separator; for example province "A" and city "B" give "AB".
     */
    public String getLocationName() {
        return getLocationName("");
    }

    /**
     * Starts from the province name and stops at the first city or county that is missing or has
     * an empty name. It skips the city when the city repeats the province name. With connector
     * "-": province "A", city "A", county "C" gives "A-C"; province "A", city "B" and no county
     * gives "A-B"; no province gives "". A county is never added without a named city.
     */
    public String getLocationName(String connector) {
        String locationName = "";
        if (this.province != null) {
            locationName = this.province.areaName;

            if (this.city == null || TextUtils.isEmpty(this.city.areaName)) {
                return locationName;
            }

            // The province name must be non-null here whenever the city has a name.
            if (!this.province.areaName.equals(this.city.areaName)) {
                locationName += connector + this.city.areaName;
            }

            if (this.county == null || TextUtils.isEmpty(this.county.areaName)) {
                return locationName;
            }

            locationName += connector + this.county.areaName;
        }
        return locationName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order province, city, county must stay aligned with the Parcel constructor below.
        dest.writeParcelable(this.province, flags);
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.county, flags);
    }

    protected LocationModel(Parcel in) {
        this.province = in.readParcelable(AreaItem.class.getClassLoader());
        this.city = in.readParcelable(AreaItem.class.getClassLoader());
        this.county = in.readParcelable(AreaItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<LocationModel> CREATOR = new Parcelable.Creator<LocationModel>() {
        @Override
        public LocationModel createFromParcel(Parcel source) {
            return new LocationModel(source);
        }

        @Override
        public LocationModel[] newArray(int size) {
            return new LocationModel[size];
        }
    };

    /**
     * Fields default to 0 and empty strings, so a freshly created item contributes an empty name.
     */
    public static class AreaItem implements Parcelable {
        public int areaId = 0;
        public String areaCode = "";
        public String areaName = "";
        public String areaPinyinName = "";

        public AreaItem() {
        }

        public AreaItem(int areaId, String areaCode, String areaName, String areaPinyinName) {
            this.areaId = areaId;
            this.areaName = areaName;
            this.areaCode = areaCode;
            this.areaPinyinName = areaPinyinName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order id, code, name, pinyin must match the reads in the Parcel
            // constructor.
            dest.writeInt(this.areaId);
            dest.writeString(this.areaCode);
            dest.writeString(this.areaName);
            dest.writeString(this.areaPinyinName);
        }

        protected AreaItem(Parcel in) {
            this.areaId = in.readInt();
            this.areaCode = in.readString();
            this.areaName = in.readString();
            this.areaPinyinName = in.readString();
        }

        public static final Parcelable.Creator<AreaItem> CREATOR = new Parcelable.Creator<AreaItem>() {
            @Override
            public AreaItem createFromParcel(Parcel source) {
                return new AreaItem(source);
            }

            @Override
            public AreaItem[] newArray(int size) {
                return new AreaItem[size];
            }
        };
    }
}

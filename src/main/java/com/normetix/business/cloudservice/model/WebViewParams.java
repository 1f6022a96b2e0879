/*
 * Parcelable settings for opening a web view page: URL, title, whether a passport is needed, web
 * view core, screen orientation and status bar visibility. Instances come from Maker, which
 * supplies defaults and requires a non-empty URL, or are rebuilt from a Parcel. writeToParcel and
 * the Parcel constructor must keep the same field order, or values land in the wrong fields.
 */
package com.normetix.business.cloudservice.model;

import android.content.pm.ActivityInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class WebViewParams implements Parcelable {

    /**
     * Values accepted for webViewCore; X5 is the default in both the class and Maker.
     */
    public static int CORE_TENCENT_X5 = 1;
    public static int CORE_NATIVE = 2;

    private String url;
    private String title;
    private Boolean needPassport;
    private int webViewCore = CORE_TENCENT_X5;
    private int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private Boolean showStatusBar = true;

    /**
     * Both constructors assign every field, so the field initialisers above never show through.
     */
    private WebViewParams(String url, String title, Boolean needPassport, int screenOrientation, int webViewCore, Boolean showStatusBar) {
        this.url = url;
        this.title = title;
        this.needPassport = needPassport;
        this.screenOrientation = screenOrientation;
        this.webViewCore = webViewCore;
        this.showStatusBar = showStatusBar;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getNeedPassport() {
        return needPassport;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public int getWebViewCore() {
        return webViewCore;
    }

    public Boolean getShowStatusBar() {
        return showStatusBar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.title);
        // The Boolean fields use writeValue so that a null survives the round trip; readValue
        // restores them with the Boolean class loader.
        dest.writeValue(this.needPassport);
        dest.writeInt(this.webViewCore);
        dest.writeInt(this.screenOrientation);
        dest.writeValue(this.showStatusBar);
    }

    /**
     * Reads in exactly the order writeToParcel writes: two strings, a Boolean, webViewCore,
     * screenOrientation, then a Boolean. That order is webViewCore first, which differs from the
     * private constructor's argument order.
     */
    protected WebViewParams(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();
        this.needPassport = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.webViewCore = in.readInt();
        this.screenOrientation = in.readInt();
        this.showStatusBar = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<WebViewParams> CREATOR = new Parcelable.Creator<WebViewParams>() {
        @Override
        public WebViewParams createFromParcel(Parcel source) {
            return new WebViewParams(source);
        }

        @Override
        public WebViewParams[] newArray(int size) {
            return new WebViewParams[size];
        }
    };

    /**
     * Defaults are an empty title, no passport, portrait orientation, the X5 core and a visible
     * status bar.
     */
    public static class Maker {
        private String url = "";
        private String title = "";
        private Boolean needPassport = false;
        private int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        private int webViewCore = CORE_TENCENT_X5;
        private Boolean showStatusBar = true;

        public WebViewParams.Maker setUrl(String url) {
            this.url = url;
            return this;
        }

        public WebViewParams.Maker setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Accepts null, which is passed through unchanged to the built object; the same holds for
         * setShowStatusBar.
         */
        public WebViewParams.Maker setNeedPassport(Boolean needPassport) {
            this.needPassport = needPassport;
            return this;
        }

        public WebViewParams.Maker setScreenOrientation(int screenOrientation) {
            this.screenOrientation = screenOrientation;
            return this;
        }

        public WebViewParams.Maker setWebViewCore(int webViewCore) {
            this.webViewCore = webViewCore;
            return this;
        }

        public WebViewParams.Maker setShowStatusBar(Boolean showStatusBar) {
            this.showStatusBar = showStatusBar;
            return this;
        }

        /**
         * Only the URL is validated: null or empty throws IllegalStateException, while the title
         * may stay empty.
         */
        public WebViewParams make() {
            if (TextUtils.isEmpty(this.url)) {
                throw new IllegalStateException("url required.");
            }
            // The arguments here follow the private constructor's order, with screenOrientation
            // before webViewCore.
            return new WebViewParams(this.url, this.title, this.needPassport, this.screenOrientation, this.webViewCore, this.showStatusBar);
        }
    }
}

/*
 * Serializable model for one grid entry: title, subtitle, icon drawable or URL, visibility flag,
 * router configuration and parameters, built through the nested Builder. The Builder starts from
 * the same defaults as the fields (empty strings, parameter "0", visible, no extras), and build()
 * copies its values into the constructor in a fixed order. Because the icon is transient, only
 * iconUrl survives serialization and getIcon() returns null afterwards.
 */
package com.normetix.common.adapter.item;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.normetix.base.application.NormetixApp;
import com.normetix.common.R;
import com.normetix.common.utils.ResourceUtil;

import java.io.Serializable;
import java.util.HashMap;

public class CommonGridItem implements Serializable {
    private String itemTitle = "";
    private String subTitle = "";
    /**
     * Not written when serialized; after deserialization only iconUrl is left to show an image.
     */
    private transient Drawable icon = null;
    private boolean isVisible = true;
    private String routerConfig = "";
    private String iconUrl = "";
    /**
     * The default "0" is kept when the Builder never sets a parameter.
     */
    private String parameter = "0";
    /**
     * Stored by reference, so later changes to the caller's map show through getExtraParameter();
     * null unless set.
     */
    private HashMap<String, Object> extraParameter;

    /**
     * Arguments are assigned as given with no null checks, so a null title passed here replaces
     * the empty default.
     */
    public CommonGridItem(Drawable icon, String itemTitle, String subTitle, String routerConfig, String iconUrl,
                          String parameter, HashMap<String, Object> extraParameter, boolean isVisible) {
        this.itemTitle = itemTitle;
        this.subTitle = subTitle;
        this.isVisible = isVisible;
        this.routerConfig = routerConfig;
        this.iconUrl = iconUrl;
        this.parameter = parameter;
        this.extraParameter = extraParameter;
        this.icon = icon;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public String getRouterConfig() {
        return routerConfig;
    }

    public void setRouterConfig(String routerConfig) {
        this.routerConfig = routerConfig;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getParameter() {
        return parameter;
    }

    public HashMap<String, Object> getExtraParameter() {
        return extraParameter;
    }

    /**
     * Each setter returns the builder for chaining; setIconDrawable and setIconResId both write
     * the same icon field, so the last call wins.
     */
    public static class Builder {
        private String itemTitle = "";
        private String subTitle = "";
        private Drawable icon = null;
        private boolean isVisible = true;
        private String routerConfig = "";
        private String iconUrl = "";
        private String parameter = "0";
        private HashMap<String, Object> extraParameter;

        public CommonGridItem.Builder setTitle(String pageTitle) {
            this.itemTitle = pageTitle;
            return this;
        }

        public CommonGridItem.Builder setSubTitle(String pageSubTitle) {
            this.subTitle = pageSubTitle;
            return this;
        }

        public CommonGridItem.Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public CommonGridItem.Builder setParameter(String parameter) {
            this.parameter = parameter;
            return this;
        }

        public CommonGridItem.Builder setIconDrawable(Drawable drawable) {
            this.icon = drawable;
            return this;
        }

        public CommonGridItem.Builder setIconResId(int iconResId) {
            // Ids of zero or below leave the icon unchanged; an id that is not found falls back to
            // R.drawable.ic_common.
            if (iconResId > 0) {
                try {
                    // Resolves against the current activity, so one must be available when the
                    // builder runs.
                    this.icon = ResourceUtil.getDrawable(NormetixApp.getCurrentActivity(), iconResId);
                } catch (Resources.NotFoundException e) {
                    this.icon = ResourceUtil.getDrawable(NormetixApp.getCurrentActivity(), R.drawable.ic_common);
                }
            }
            return this;
        }

        public CommonGridItem.Builder setIsVisible(boolean isVisible) {
            this.isVisible = isVisible;
            return this;
        }

        public CommonGridItem.Builder setRouterConfig(String config) {
            this.routerConfig = config;
            return this;
        }

        public CommonGridItem.Builder setExtraParameter(HashMap<String, Object> parameter) {
            this.extraParameter = parameter;
            return this;
        }

        public CommonGridItem build() {
            // Argument order matches the constructor: icon first and isVisible last.
            return new CommonGridItem(
                    this.icon,
                    this.itemTitle,
                    this.subTitle,
                    this.routerConfig,
                    this.iconUrl,
                    this.parameter,
                    this.extraParameter,
                    this.isVisible
            );
        }
    }
}

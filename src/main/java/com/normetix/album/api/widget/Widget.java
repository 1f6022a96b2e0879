/*
 * Holds the chooser title that a Widget.Builder collected. Album.ImageChoice.start reads it
 * through getTitle and uses its own default title when it is null or empty. Widget and ButtonStyle
 * are built only through their nested builders, whose constructors are private.
 */
package com.normetix.album.api.widget;

import android.content.Context;

/**
 * Look of the picker. Pictures are picked with the system picker, which keeps its own colours,
 * so only the title is used (as the chooser title).
 */
public class Widget {
    /**
     * Null unless the builder's title was set.
     */
    private final String title;

    private Widget(Builder builder) {
        title = builder.title;
    }

    public static Builder newLightBuilder(Context context) {
        return new Builder();
    }

    public String getTitle() {
        return title;
    }

    public static class Builder {
        private String title;

        private Builder() {
        }

        /**
         * The last call wins; the value is copied into the Widget only at build().
         */
        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder toolBarColor(int color) {
            return this;
        }

        public Builder mediaItemCheckSelector(int normalColor, int checkedColor) {
            return this;
        }

        public Builder bucketItemCheckSelector(int normalColor, int checkedColor) {
            return this;
        }

        public Builder buttonStyle(ButtonStyle buttonStyle) {
            return this;
        }

        /**
         * Each call makes a new Widget from the builder's current title, so later title calls do
         * not change Widgets already built.
         */
        public Widget build() {
            return new Widget(this);
        }
    }

    public static class ButtonStyle {
        private ButtonStyle() {
        }

        public static Builder newLightBuilder(Context context) {
            return new Builder();
        }

        public static class Builder {
            private Builder() {
            }

            public Builder setButtonSelector(int normalColor, int highLightColor) {
                return this;
            }

            public ButtonStyle build() {
                return new ButtonStyle();
            }
        }
    }
}

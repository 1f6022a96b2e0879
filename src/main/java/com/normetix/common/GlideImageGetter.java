/*
 * Acts as the image getter for Html and HtmlCompat. For each source it returns a UrlDrawable that
 * shows a placeholder at once, then starts a Glide load into a target. When the image is ready,
 * the target sizes it to fit the display width less 12-unit side margins and swaps it into the
 * wrapper. It then re-sets the TextView's text so the new bounds are laid out. Sources ending in
 * .gif load as GifDrawables that animate with the TextView as their callback, and they are kept in
 * a set so recycle can stop them.
 */
package com.normetix.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.normetix.common.utils.UIUtil;
import com.pixplicity.htmlcompat.HtmlCompat;

import java.util.HashSet;

import org.xml.sax.Attributes;

public class GlideImageGetter implements Html.ImageGetter, HtmlCompat.ImageGetter {

    private final Context mContext;
    private final TextView mTextView;
    private int imgWidth;

    /**
     * Drops the held targets, then detaches each GIF's callback before recycling it, so recycled
     * frames no longer invalidate the TextView.
     */
    public void recycle() {
        targets.clear();
        for (GifDrawable gifDrawable : gifDrawables) {
            gifDrawable.setCallback(null);
            gifDrawable.recycle();
        }
        gifDrawables.clear();
    }

    /**
     * Keeps a reference to every target handed to Glide until recycle clears the set.
     */
    private HashSet<Target> targets;
    private HashSet<GifDrawable> gifDrawables;

    public GlideImageGetter(Context context, TextView textView, int imgWidth) {
        mContext = context;
        mTextView = textView;
        this.imgWidth = imgWidth;
        targets = new HashSet<>();
        gifDrawables = new HashSet<>();

        // Stores this getter on the view under img_tag, so the getter stays reachable for as long
        // as the view holds the tag.
        mTextView.setTag(R.id.img_tag, this);
    }

    @Override
    public Drawable getDrawable(String source, Attributes attributes) {
        return getDrawable(source);
    }

    @Override
    public Drawable getDrawable(String source) {
        // A null or empty source yields null and starts no load.
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        final UrlDrawable result = new UrlDrawable();

        Resources resources = mContext.getResources();
        // The placeholder fills the wrapper until the target replaces it in onResourceReady.
        Drawable placeHolderDrawable = resources.getDrawable(R.drawable.default_image);
        result.setDrawable(placeHolderDrawable);

        SimpleTarget target;
        RequestBuilder requestBuilder;
        // GIF sources go through asGif so the target receives a GifDrawable it can animate; all
        // other sources load as plain Drawables.
        if (isGif(source)) {
            requestBuilder = Glide.with(mContext)
                    .asGif()
                    .load(source);
            target = new GifTarget(result);
        } else {
            requestBuilder = Glide.with(mContext)
                    .load(source);
            target = new DrawableTarget(result);
        }

        targets.add(target);
        requestBuilder.into(target);
        return result;
    }

    /**
     * Compares the text after the last dot, ignoring case: "pic.GIF" gives "GIF" and true.
     * "a.gif?x=1" gives "gif?x=1" and false, and a source with no dot, or whose only dot is at
     * index 0, is also false.
     */
    private static boolean isGif(String url) {
        int index = url.lastIndexOf('.');
        if (index > 0) {
            String type = url.substring(index + 1);
            if ("gif".toUpperCase().equals(type.toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    private class DrawableTarget extends SimpleTarget<Drawable> {
        private final UrlDrawable urlDrawable;

        public DrawableTarget(UrlDrawable urlDrawable) {
            this.urlDrawable = urlDrawable;
        }

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            // The maximum width is the display width minus twice the margin. A picture is scaled
            // down only when wider than that, keeping its aspect ratio: with a limit of 1008 and a
            // converted size of 1200x900, the rect becomes 1008x756 (900*1008/1200). Narrower
            // pictures keep their converted size.
            int sideMargin = UIUtil.dip2pixel(mContext, 12);
            int viewWidth = UIUtil.getDisplayWidth(mContext);
            int picHeight = UIUtil.dip2pixel(mContext, resource.getIntrinsicHeight());
            int picWidth = UIUtil.dip2pixel(mContext, resource.getIntrinsicWidth());

            Rect rect = new Rect(0, 0, picWidth, picHeight);
            viewWidth = viewWidth - sideMargin * 2;
            if (picWidth > viewWidth) {
                rect = new Rect(0, 0, viewWidth, picHeight * viewWidth / picWidth);
            }
            // Both the real drawable and the wrapper get the same bounds, because the TextView
            // measures the wrapper while the wrapper draws the real drawable.
            resource.setBounds(rect);
            urlDrawable.setBounds(rect);
            // Re-setting the current text makes the TextView lay out its spans again, so the new
            // size takes effect; invalidate alone would only redraw at the old size.
            urlDrawable.setDrawable(resource);
            // 触发重绘
            mTextView.setText(mTextView.getText());
            mTextView.invalidate();
        }
    }

    private class GifTarget extends SimpleTarget<GifDrawable> {

        private final UrlDrawable urlDrawable;

        private GifTarget(UrlDrawable urlDrawable) {
            this.urlDrawable = urlDrawable;
        }

        @Override
        public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
            // Sizing follows the same rules as DrawableTarget; the GIF-specific steps come after
            // the swap.
            int sideMargin = UIUtil.dip2pixel(mContext, 12);
            int viewWidth = UIUtil.getDisplayWidth(mContext);
            int picHeight = UIUtil.dip2pixel(mContext, resource.getIntrinsicHeight());
            int picWidth = UIUtil.dip2pixel(mContext, resource.getIntrinsicWidth());

            Rect rect = new Rect(0, 0, picWidth, picHeight);
            viewWidth = viewWidth - sideMargin * 2;
            if (picWidth > viewWidth) {
                rect = new Rect(0, 0, viewWidth, picHeight * viewWidth / picWidth);
            }
            resource.setBounds(rect);
            urlDrawable.setBounds(rect);
            urlDrawable.setDrawable(resource);

            // Registered so that recycle can detach and recycle this GIF later.
            gifDrawables.add(resource);
            // With the TextView as callback, each animation frame invalidates the view; without it
            // the GIF would not redraw after starting.
            resource.setCallback(mTextView);
            resource.start();
            resource.setLoopCount(GifDrawable.LOOP_FOREVER);
            // 触发重绘
            mTextView.setText(mTextView.getText());
            mTextView.invalidate();
        }
    }

    /**
     * Collects the constructor arguments; imgWidth stays 0 unless set.
     */
    public static final class Builder {
        private Context context;
        private TextView textView;
        private int imgWidth;

        public Builder() {
        }

        public Builder context(@NonNull Context val) {
            context = val;
            return this;
        }

        public Builder textView(@NonNull TextView val) {
            textView = val;
            return this;
        }

        public Builder imgWidth(int val) {
            imgWidth = val;
            return this;
        }

        public GlideImageGetter build() {
            // The TextView is checked first, so when both are missing the TextView message is the
            // one thrown.
            if (textView == null) {
                throw new IllegalArgumentException("TextView shouldn't be null.");
            }
            if (context == null) {
                throw new IllegalArgumentException("context shouldn't be null.");
            }
            return new GlideImageGetter(context, textView, imgWidth);
        }
    }

}

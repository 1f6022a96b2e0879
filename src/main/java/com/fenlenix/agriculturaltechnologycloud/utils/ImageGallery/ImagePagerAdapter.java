/*
 * Supplies one full-screen ImageView page for each entry in the activity's images array. Each page
 * loads its image through the activity's Glide loader, and a tap on any page finishes the
 * activity. Pages are added to the container when created and removed when destroyed, with the
 * ImageView itself serving as the page key.
 */
package com.fenlenix.agriculturaltechnologycloud.utils.ImageGallery;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One page per image url of the activity. A tap on an image closes the previewer.
 */
final class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {

    /**
     * The activity is the source of the image array, the cookie flag and the loader, and it is
     * what a tap closes.
     */
    final ImageGalleryActivity activity;

    /** The byte argument is ignored. */
    ImagePagerAdapter(ImageGalleryActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The page count follows the array length, so the array must not be null.
        return activity.images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(this);
        Object model = activity.images[position];
        // When the activity's cookie flag is set, the plain url is wrapped by buildGlideUrl before
        // loading. Otherwise the raw array entry is passed to Glide unchanged.
        if (activity.cookie) {
            model = ImageGalleryActivity.buildGlideUrl(activity.images[position]);
        }
        activity.getImageLoader().load(model).into(imageView);
        // The view must be added to the container before it is returned, or the pager would have a
        // key with nothing shown.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same ImageView that instantiateItem added and returned as the key.
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

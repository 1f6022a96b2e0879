/*
 * Carousel base that sizes itself to the display width at a 1.8:1 ratio. Its adapter builds each
 * page from item_carousel_normal and fills it from a BaseCarouselItem's image URL and title.
 * Subclasses supply the rest of BaseCarouselView and BaseCarouselAdapter.
 */
package com.normetix.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normetix.base.model.BaseCarouselItem;
import com.normetix.base.view.BaseCarouselView;
import com.normetix.common.R;
import com.normetix.common.utils.ImageUtil;
import com.normetix.common.utils.UIUtil;

import java.util.List;

public abstract class NormalCarouselView<T> extends BaseCarouselView<T> {

    public NormalCarouselView(Context context) {
        super(context);

        int width = UIUtil.getDisplayWidth(getContext());
        // Height is the width divided by 1.8, then truncated: a 1080 px display gives 600 px.
        double height = width/1.8;
        setLayoutParams(new RelativeLayout.LayoutParams(width,(int)height));
    }

    public abstract static class NormalCarouselAdapter<T extends BaseCarouselItem> extends BaseCarouselAdapter<T> {
        /**
         * Each initCarouselView call overwrites these fields, so initCarouselItem fills whichever
         * page was built last.
         */
        ImageView imageView;
        TextView textView;

        public NormalCarouselAdapter(Context context, List<T> list) {
            super(context, list);
        }


        @Override
        protected View initCarouselView(ViewGroup container) {
            LayoutInflater inflater = LayoutInflater.from(context);

            View view = inflater.inflate(R.layout.item_carousel_normal, container, false);
            imageView = view.findViewById(R.id.img_item_carousel);
            textView = view.findViewById(R.id.txt_title_item_carousel);

            return view;
        }

        @Override
        protected void initCarouselItem(T carouselItem) {
            String imgUrl = carouselItem.getImgUrl();

            // An empty URL leaves the image view as it was inflated.
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageUtil.showLargeImage(context,imageView,imgUrl);

            }

            String title = carouselItem.getTitle();
            // An empty title hides the caption instead of showing empty text.
            if (!TextUtils.isEmpty(title)) {
                textView.setVisibility(VISIBLE);
                textView.setText(title);
            } else {
                textView.setVisibility(GONE);
            }
        }
    }

}

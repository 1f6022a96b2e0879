package com.normetix.business.course.view;

import android.content.Context;

import com.normetix.business.course.model.CourseCarouselItem;
import com.normetix.common.view.NormalCarouselView;

/**
 * Carousel of a course's slide images, shown in the course header instead of the video.
 */
public class CourseCarouselView extends NormalCarouselView<CourseCarouselItem> {

    public CourseCarouselView(Context context) {
        super(context);
    }

    @Override
    public BaseCarouselAdapter getCarouselAdapter() {
        return new NormalCarouselAdapter<CourseCarouselItem>(context, carouselItemList) {
            @Override
            protected void onItemClick(CourseCarouselItem itemData) {
                // Slides are only viewed; a tap does nothing.
            }
        };
    }
}

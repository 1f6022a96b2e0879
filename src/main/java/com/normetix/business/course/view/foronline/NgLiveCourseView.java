package com.normetix.business.course.view.foronline;

import com.normetix.base.view.BaseView;

/**
 * The live lesson screen; its presenter only records shares, so nothing is called back.
 */
public interface NgLiveCourseView extends BaseView {
}

package com.normetix.business.course.model.viewmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An entry of the course home list; getItemType picks its row layout (1 section, 4 guess-you-like).
 */
public interface IRecommendCourse extends MultiItemEntity {
}

package com.normetix.business.course.model;

import com.normetix.base.model.BaseRespModel;

/**
 * Reply of edu.lesson.favorite.add: content is the new favorite id.
 */
public class LessonFavoriteRespModel extends BaseRespModel {
    private String content;

    public String getContent() {
        return content;
    }
}

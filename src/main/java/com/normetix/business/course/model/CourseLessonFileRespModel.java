/*
 * Reply holder nested as data, then resource, then url, so one address is reached through
 * getData().get(i).getResource().get(j).getUrl(). Any level may be null if the reply omits it.
 */
package com.normetix.business.course.model;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

/**
 * Reply of course.lesson.file (code 0 = ok): data[]{resource[]{url}}.
 */
public class CourseLessonFileRespModel extends BaseRespModel {
    private List<LessionFileDataBo> data;

    public List<LessionFileDataBo> getData() {
        return data;
    }

    public static class LessionFileDataBo {
        private List<UrlDataBo> resource;

        public List<UrlDataBo> getResource() {
            return resource;
        }
    }

    public static class UrlDataBo {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

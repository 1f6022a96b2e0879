package com.normetix.business.course.model;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

/**
 * Reply of edu.user.interest.get: data.interest[] holds the category ids the user chose.
 */
public class UserInterestRespModel extends BaseRespModel {
    private InterestData data;

    public InterestData getData() {
        return data;
    }

    public static class InterestData {
        private List<String> interest;

        public List<String> getInterest() {
            return interest;
        }
    }
}

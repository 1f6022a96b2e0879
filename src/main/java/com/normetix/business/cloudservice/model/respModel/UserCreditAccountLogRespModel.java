/*
 * Response whose content is a single double value, read through getContent and set through
 * setContent.
 */
package com.normetix.business.cloudservice.model.respModel;

import com.normetix.base.model.BaseRespModel;

public class UserCreditAccountLogRespModel extends BaseRespModel {
    private double content;

    public double getContent() {
        return content;
    }

    public void setContent(double content) {
        this.content = content;
    }
}

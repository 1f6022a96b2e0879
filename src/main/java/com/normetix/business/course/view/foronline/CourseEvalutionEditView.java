/*
 * Callbacks reporting whether a commit succeeded, or failed with a message.
 */
package com.normetix.business.course.view.foronline;

import com.normetix.base.view.BaseView;

public interface CourseEvalutionEditView extends BaseView {
    void commitFailed(String message);

    void commitSuccess();
}

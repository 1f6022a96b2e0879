/*
 * Fills and clears the view fields of a question row holder. The constructor looks each of the ten
 * views up by ID in the row and stores it, typed as the field expects, in the matching field of
 * the target. unbind nulls the same fields and then drops the target, so calling unbind a second
 * time finds no target and throws.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.view.ATMyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class New_QuestionListAdapter$ViewHolder_ViewBinding<T extends New_QuestionListAdapter$ViewHolder> implements Unbinder
{
    /**
     * Non-null from construction until unbind runs; a null value marks the bindings as cleared.
     */
    protected T target;
    
    @UiThread
    public New_QuestionListAdapter$ViewHolder_ViewBinding(final T target, final View view) {
        this.target = target;
        // Each lookup throws if the ID is missing from the row or the view found is not of the
        // given class; the quoted text names the field in that error.
        target.quesImg = Utils.findRequiredViewAsType(view, R.id.ques_img, "field 'quesImg'", CircleImageView.class);
        target.accountRoleType = Utils.findRequiredViewAsType(view, R.id.account_role_type, "field 'accountRoleType'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        target.quesTitle = Utils.findRequiredViewAsType(view, R.id.ques_title, "field 'quesTitle'", TextView.class);
        target.questionListGridView = Utils.findRequiredViewAsType(view, R.id.question_list_gridView, "field 'questionListGridView'", ATMyGridView.class);
        target.tecAddress = Utils.findRequiredViewAsType(view, R.id.tec_address, "field 'tecAddress'", TextView.class);
        target.tecTime = Utils.findRequiredViewAsType(view, R.id.tec_time, "field 'tecTime'", TextView.class);
        target.answerNum = Utils.findRequiredViewAsType(view, R.id.answer_num, "field 'answerNum'", TextView.class);
        target.answer = Utils.findRequiredViewAsType(view, R.id.answer, "field 'answer'", TextView.class);
        target.tags = Utils.findRequiredViewAsType(view, R.id.tags, "field 'tags'", LinearLayout.class);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        // The target is read once into a local, so the null check and the clearing below act on
        // the same reference.
        final T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.quesImg = null;
        target.accountRoleType = null;
        target.name = null;
        target.quesTitle = null;
        target.questionListGridView = null;
        target.tecAddress = null;
        target.tecTime = null;
        target.answerNum = null;
        target.answer = null;
        target.tags = null;
        // Cleared last, so that any later unbind call fails the check above instead of clearing
        // again.
        this.target = null;
    }
}

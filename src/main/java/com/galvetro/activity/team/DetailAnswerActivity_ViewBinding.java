/*
 * Binds the question-detail screen's title bar, reply button, text fields, picture, divider and
 * answer list from a root view into the activity's fields, and nulls them on unbind. These are the
 * fields DetailAnswerActivity uses after its bind call. Every lookup is required and throws an
 * exception naming the field if the id is missing or the view has another class.
 */
package com.galvetro.activity.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;

/**
 * 问题详情 ViewBinding
 */

public class DetailAnswerActivity_ViewBinding implements Unbinder {

    private DetailAnswerActivity target;

    @UiThread
    public DetailAnswerActivity_ViewBinding(DetailAnswerActivity target) {
        // Uses the decor view as root, so the content view must be set first, as onCreate does
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailAnswerActivity_ViewBinding(DetailAnswerActivity target, View source) {
        this.target = target;
        target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvAddAnswer = Utils.findRequiredViewAsType(source, R.id.tvAddAnswer, "field 'tvAddAnswer'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvdate = Utils.findRequiredViewAsType(source, R.id.tvdate, "field 'tvdate'", TextView.class);
        target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tvClassify, "field 'tvClassify'", TextView.class);
        // vi1 is fetched as a plain View with no class check.
        target.vi1 = Utils.findRequiredView(source, R.id.vi1, "field 'vi1'");
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.answerList = Utils.findRequiredViewAsType(source, R.id.answerList, "field 'answerList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailAnswerActivity target = this.target;
        // A second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTitleBack = null;
        target.tvTitleContent = null;
        target.tvTitle = null;
        target.tvAddAnswer = null;
        target.tvDetail = null;
        target.ivPic = null;
        target.tvdate = null;
        target.tvClassify = null;
        target.vi1 = null;
        target.tvAddress = null;
        // After this point, any late read of these view fields in the activity sees null.
        target.answerList = null;
    }
}

/*
 * Binds TestActivity's view fields to views in its layout and releases them again. The constructor
 * looks each field up by id in the source view and casts it to the expected type. unbind sets the
 * same fields to null and drops the target, so each binding supports only one unbind.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.view.TitleBar;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TestActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type, and the quoted field name appears in that message.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_moment, "field 'mListView'", PullToRefreshListView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.input_comment_container, "field 'linearLayout'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
        target.anserEditText = Utils.findRequiredViewAsType(source, R.id.answer_editText, "field 'anserEditText'", EditText.class);
        target.sentTextView = Utils.findRequiredViewAsType(source, R.id.btn_publish_comment, "field 'sentTextView'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swip_textactivity, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call, made after target was cleared, fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mListView = null;
        target.linearLayout = null;
        target.titleBar = null;
        target.anserEditText = null;
        target.sentTextView = null;
        target.refreshLayout = null;
        target.more = null;

        // Clearing target is what makes any later unbind throw.
        this.target = null;
    }
}

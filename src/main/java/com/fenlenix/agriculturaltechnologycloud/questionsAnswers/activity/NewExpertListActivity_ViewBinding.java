/*
 * Binds thirteen view fields of the activity, each looked up in the source view as a required view
 * of the expected type. It also routes clicks on search_go through ExpertSearchClickListener,
 * which is built with this binding and the target. unbind nulls all thirteen fields, detaches that
 * click listener and drops the target. A second unbind call throws.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.view.TitleBar;

public class NewExpertListActivity_ViewBinding<T extends NewExpertListActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so that unbind can remove the click listener from the search button.
     */
    private View searchGoView;

    @UiThread
    public NewExpertListActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        target.linRegion = Utils.findRequiredViewAsType(source, R.id.lin_expert_region, "field 'linRegion'", LinearLayout.class);
        target.linType = Utils.findRequiredViewAsType(source, R.id.lin_expert_type,
               "field 'linType'", LinearLayout.class);
        target.linSreen = Utils.findRequiredViewAsType(source, R.id.lin_expert_screen, "field 'linSreen'", LinearLayout.class);
        target.linClassification = Utils.findRequiredViewAsType(source, R.id.lin_expert_classification, "field 'linClassification'", LinearLayout.class);
        target.txtRegion = Utils.findRequiredViewAsType(source, R.id.txt_expert_region, "field 'txtRegion'", TextView.class);
        target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_expert_type, "field 'txtType'", TextView.class);
        target.txtClassification = Utils.findRequiredViewAsType(source, R.id.txt_expert_classification, "field 'txtClassification'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_expert, "field 'listView'", PullToRefreshListView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // Looked up untyped first because the same view also receives the click listener; castView
        // then checks that it is a TextView. The message names both the field and the method for
        // the error.
        View view = Utils.findRequiredView(source, R.id.search_go, "field 'searchGo' and method 'onViewClicked'");
        target.searchGo = Utils.castView(view, R.id.search_go, "field 'searchGo'", TextView.class);
        searchGoView = view;
        // Clicks on search_go go through ExpertSearchClickListener, which is constructed with this
        // binding and the target.
        view.setOnClickListener(new ExpertSearchClickListener(this, target));
        target.llSearchExpert = Utils.findRequiredViewAsType(source, R.id.ll_search_expert, "field 'llSearchExpert'", LinearLayout.class);
        target.activityForward = Utils.findRequiredViewAsType(source, R.id.activity_forward, "field 'activityForward'", LinearLayout.class);
    }



    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so calling it again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleBar = null;
        target.linRegion = null;
        target.linType = null;
        target.linSreen = null;
        target.linClassification = null;
        target.txtRegion = null;
        target.txtType = null;
        target.txtClassification = null;
        target.listView = null;
        target.etSearch = null;
        target.searchGo = null;
        target.llSearchExpert = null;
        target.activityForward = null;
        // Detaching the listener stops the button from keeping a reference to a listener that
        // holds the binding and the target.
        searchGoView.setOnClickListener(null);
        searchGoView = null;
        this.target = null;
    }
}

/*
 * Binds the add-post screen's title bar, two text inputs, grid, content container, scroll view and
 * button from a root view into the activity's fields, and nulls them again on unbind. Every lookup
 * is required: a missing id or a view of the wrong class throws an exception naming the field.
 */
package com.galvetro.activity.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;

public class AddSayActivity_ViewBinding implements Unbinder {

    private AddSayActivity target;

    @UiThread
    public AddSayActivity_ViewBinding(AddSayActivity target) {
        // The root is the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddSayActivity_ViewBinding(AddSayActivity target, View source) {
        // Stored before the lookups so that unbind has the activity to clear.
        this.target = target;
        target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.gvTaking = Utils.findRequiredViewAsType(source, R.id.gv_taking, "field 'gvTaking'", GridView.class);
        target.groupContent = Utils.findRequiredViewAsType(source, R.id.group_content, "field 'groupContent'", LinearLayout.class);
        target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
        target.btnConsultation = Utils.findRequiredViewAsType(source, R.id.btn_consultation, "field 'btnConsultation'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be cleared first while the activity stays reachable for
        // the nulling below.
        AddSayActivity target = this.target;
        // Rejects a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTitleBack = null;
        target.tvTitleContent = null;
        target.etTitle = null;
        target.etContent = null;
        target.gvTaking = null;
        target.groupContent = null;
        target.nestedScrollview = null;
        target.btnConsultation = null;
    }
}

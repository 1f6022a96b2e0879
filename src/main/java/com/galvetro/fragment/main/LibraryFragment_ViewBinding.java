/*
 * Connects LibraryFragment's annotated view fields to the views of an inflated layout and later
 * detaches them. The constructor looks up each id in source and assigns the matching field. unbind
 * clears those fields so the fragment stops referencing that view tree, and it may run only once
 * per instance.
 */
package com.galvetro.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;

public class LibraryFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are set. It becomes null once unbind has run, which is how a
     * second unbind is detected.
     */
    private LibraryFragment target;

    @UiThread
    public LibraryFragment_ViewBinding(LibraryFragment target, View source) {
        this.target = target;

        target.imgAgriTech = Utils.findRequiredViewAsType(source, R.id.img_agri_tech, "field 'imgAgriTech'", LinearLayout.class);
        target.imgTrain = Utils.findRequiredViewAsType(source, R.id.img_train, "field 'imgTrain'", LinearLayout.class);
        target.imgGetRich = Utils.findRequiredViewAsType(source, R.id.img_get_rich, "field 'imgGetRich'", LinearLayout.class);
        target.imgLecture = Utils.findRequiredViewAsType(source, R.id.img_lecture, "field 'imgLecture'", LinearLayout.class);
        target.imgManagement = Utils.findRequiredViewAsType(source, R.id.img_management, "field 'imgManagement'", LinearLayout.class);
        target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LibraryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments any fragment code that touches these fields, such as setClick,
        // would find null.
        target.imgAgriTech = null;
        target.imgTrain = null;
        target.imgGetRich = null;
        target.imgLecture = null;
        target.imgManagement = null;
        target.imgTitleBack = null;
        target.tvTitleContent = null;
        target.nestedScrollview = null;
    }
}

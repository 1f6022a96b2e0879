/*
 * Handles a tap in the type selector popup. It reads the tapped SelectorQuTypeBean and stores its
 * id as one of two filters on the activity, chosen by the bean's typeid. It updates the matching
 * label, then reloads the list and closes the popup.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.SelectorQuTypeBean;

final class ExpertTypeItemClickListener implements AdapterView.OnItemClickListener {
    final NewExpertListActivity activity;

    ExpertTypeItemClickListener(NewExpertListActivity expertListActivity) {
        this.activity = expertListActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SelectorQuTypeBean bean = this.activity.typeAdapter.getType(position);
        int typeid = bean.getTypeid();
        // Typeid 5 fills classificationFilter and txtType, and typeid 3 fills typeFilter and
        // txtClassification; any other typeid changes no filter but still reloads.
        if (typeid == 5) {
            this.activity.classificationFilter = "" + bean.getId();
            this.activity.txtType.setText(bean.getName());
            // An id of 0 becomes the string "0" and means no filter, so the filter is set to empty
            // and the label goes back to its default text.
            if (this.activity.classificationFilter.equals("0")) {
                this.activity.classificationFilter = "";
                this.activity.txtType.setText("品种");
            }
        } else if (typeid == 3) {
            this.activity.typeFilter = "" + bean.getId();
            this.activity.txtClassification.setText(bean.getName());
            if (this.activity.typeFilter.equals("0")) {
                this.activity.typeFilter = "";
                this.activity.txtClassification.setText("分类");
            }
        }
        this.activity.searchActive = true;
        this.activity.requestExpertList();
        this.activity.popupWindow.dismiss();
    }
}

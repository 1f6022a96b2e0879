package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens AskActivity for the tapped expert; position is shifted by one for the list header.
 */
final class ExpertItemClickListener implements AdapterView.OnItemClickListener {
    final NewExpertListActivity activity;

    ExpertItemClickListener(NewExpertListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity, AskActivity.class);
        // List position 1 maps to expertList index 0 because the header takes position 0. The
        // expert is passed under "expert".
        intent.putExtra("expert", activity.expertList.get(position - 1));
        activity.startActivity(intent);
        // The list activity finishes, so going back from AskActivity skips it.
        activity.finish();
    }
}

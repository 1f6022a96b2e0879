/*
 * Toggles the praise state of one reply when its like area is tapped. The like image's selected
 * state picks the direction: selected means unpraise, otherwise praise. It sends the matching
 * request with a score callback, then updates the bean's count and flag at once, so the redrawn
 * row shows the tap before the server answers.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NewReplyBean;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;

final class LikeClickListener implements View.OnClickListener {
    final ReplyListAdapter adapter;
    final NewReplyBean.ResultBean bean;

    LikeClickListener(ReplyListAdapter adapter, NewReplyBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public final void onClick(View view) {
        Log.e("我的ID", "" + this.adapter.accountId);
        // The listener sits on the like layout, so this search runs inside that layout's subtree.
        ImageView img = view.findViewById(R.id.img_like);
        // The login check uses the accountId the adapter cached when built, while the requests
        // below read accountId from preferences again.
        if (TextUtils.isEmpty(this.adapter.accountId)) {
            Toast.makeText(this.adapter.context, "请先登录", Toast.LENGTH_SHORT).show();
        } else if (img.isSelected()) {
            img.setSelected(false);
            String accountId = String.valueOf(PreferenceUtils.getString(this.adapter.context, "accountId", ""));
            String answerId = String.valueOf(this.bean.getId());
            ApiService.unpraiseAnswer(this.adapter.context, accountId, answerId, new CancelPraiseScoreCallback(this.adapter));
            // The count does not drop below zero: 0 stays 0, 5 becomes 4.
            this.bean.setPointPraise(this.bean.getPointPraise() == 0 ? 0 : this.bean.getPointPraise() - 1);
            this.bean.setIsPraise(false);
        } else {
            img.setSelected(true);
            String accountId = String.valueOf(PreferenceUtils.getString(this.adapter.context, "accountId", ""));
            String answerId = String.valueOf(this.bean.getId());
            ApiService.praiseAnswer(this.adapter.context, accountId, answerId, new PraiseScoreCallback(this.adapter));
            this.bean.setPointPraise(this.bean.getPointPraise() + 1);
            this.bean.setIsPraise(true);
        }

        // Redraws right away so getView rebinds the icon and count from the bean just changed.
        this.adapter.notifyDataSetChanged();
    }
}

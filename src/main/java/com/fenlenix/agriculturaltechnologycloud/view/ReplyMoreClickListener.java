/*
 * Click handler for the more-replies label of a LogStarACommentView. It empties the reply
 * container, then either adds every reply or passes the list back to showReplies, and flips the
 * label between 查看更多 and 收起.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent.ReplyListBean;

import java.util.List;

final class ReplyMoreClickListener implements View.OnClickListener {


    ReplyMoreClickListener(LogStarACommentView logStarACommentView, List replies, String tag, int index) {
        this.owner = logStarACommentView;
        this.replies = replies;
        this.tag = tag;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        if (owner.pinlun != null) {
            owner.pinlun.removeAllViews();
        }
        // A label matching neither text leaves the container emptied and the label unchanged.
        if (owner.morecomment.getText().toString().trim().equals("查看更多")) {
            // Each element is cast to ReplyListBean, so an element of any other type throws
            // ClassCastException.
            for (int i = 0; i < replies.size(); i++) {
                owner.addReplyView((ReplyListBean) replies.get(i));

            }
            owner.morecomment.setText("收起");
        } else if (owner.morecomment.getText().toString().trim().equals("收起")) {
            // Collapsing hands the same full list to showReplies.
            owner.showReplies(replies);
            owner.morecomment.setText("查看更多");
        }
    }

    final LogStarACommentView owner;
    final List replies;
    final String tag;
    final int index;
}

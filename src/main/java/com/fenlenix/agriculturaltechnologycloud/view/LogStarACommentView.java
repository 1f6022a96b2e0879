/*
 * Renders the likes and replies section of a log entry. setData counts the like and reply lists,
 * treating null as empty, and picks which sections show from those counts. It then writes the
 * likers' names into one line and rebuilds the reply list through showReplies and addReplyView.
 * When there are more than six replies, only the first five are shown and the more-replies link
 * appears; its click listener gets the full list with unionId and selections. accountName and
 * commentText are scratch fields rewritten for each reply.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent;
import com.galvetro.R;

import java.util.List;

public class LogStarACommentView extends RelativeLayout {
    @BindView(R.id.starpic)
    ImageView starpic;
    @BindView(R.id.starpeople)
    TextView starpeople;
    @BindView(R.id.morecomment)
    TextView morecomment;
    @BindView(R.id.starpeopleSquare)
    LinearLayout starpeopleSquare;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.pinlun)
    LinearLayout pinlun;
    @BindView(R.id.commentSquare)
    LinearLayout commentSquare;
    private String accountName;
    private String commentText;
    private int replyCount;
    private int praiseCount;
    public LogStarACommentView(Context context) {
        super(context);
        init(context);
    }

    public LogStarACommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public LogStarACommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }
    private void init(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(com.fenlenix.agriculturaltechnologycloud.R.layout.item_logstartacomment, this, false);
        // Fills the @BindView fields from the inflated view; setData, showReplies and addReplyView
        // all rely on them.
        ButterKnife.bind(this,view);
        addView(view);
    }
    public final void setData(List<ATServiceContent.ReplyListBean> commentsBeen, List<ATServiceContent.PraiseListBean> stars,String unionId, int selections) {
        if (commentsBeen==null){
            replyCount=0;
        }else {
            replyCount=commentsBeen.size();
        }
        if (stars==null){
            praiseCount=0;
        }else {
            praiseCount=stars.size();
        }
        // Four cases by count. Both present shows everything, including the divider. Likes only
        // hides the reply list and divider. Replies only hides the like row and divider. Neither
        // hides the whole section and leaves the inner views as they were.
        if (praiseCount>0&&replyCount>0){
            commentSquare.setVisibility(VISIBLE);
            starpeopleSquare.setVisibility(VISIBLE);
            pinlun.setVisibility(VISIBLE);
            divider.setVisibility(VISIBLE);
        }else if (praiseCount>0&&replyCount==0){
            commentSquare.setVisibility(VISIBLE);
            starpeopleSquare.setVisibility(VISIBLE);
            pinlun.setVisibility(GONE);
            divider.setVisibility(GONE);

        }else  if (praiseCount==0&&replyCount>0){
            commentSquare.setVisibility(VISIBLE);
            starpeopleSquare.setVisibility(GONE);
            pinlun.setVisibility(VISIBLE);
            divider.setVisibility(GONE);

        }else if(praiseCount==0&&replyCount==0){
            commentSquare.setVisibility(GONE);
        }
        // Cleared first so names from an earlier call do not remain when the new list has no
        // likes.
        starpeople.setText("");
        if (stars != null&& stars.size()>0) {

            starpic.setVisibility(VISIBLE);
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < stars.size(); i++) {
                // Null entries add no text but still count toward the ten-entry cut-off and the
                // total in the summary.
                if (stars.get(i) != null) {
                    // Under 10 likers, non-empty names are joined with commas. With 10 or more,
                    // the non-empty names among the first ten are listed and then the total. For
                    // example, 12 likes gives nine names each followed by a comma, the tenth, then
                    // "等12人觉得很赞".
                    if(stars.size()<10) {
                        if (i == stars.size() - 1) {
                            if (!TextUtils.isEmpty(stars.get(i).getAccountName())) {
                                stringBuffer.append(stars.get(i).getAccountName());

                            }
                        }else{
                            if (!TextUtils.isEmpty(stars.get(i).getAccountName())) {
                                stringBuffer.append(stars.get(i).getAccountName() + ",");

                            }
                        }
                    }else {
                            if (i ==9) {
                                if (!TextUtils.isEmpty(stars.get(i).getAccountName())) {
                                    stringBuffer.append(stars.get(i).getAccountName());
                                }
                                // The number is the full list size, including null entries and
                                // entries without a name.
                                stringBuffer.append("等" + stars.size() + "人觉得很赞");
                                break;
                            }else{
                                if (!TextUtils.isEmpty(stars.get(i).getAccountName())) {
                                    stringBuffer.append(stars.get(i).getAccountName()+",");
                                }

                            }
                    }
                }
            }
            starpeople.setText(stringBuffer.toString());

        }

        if (commentsBeen !=null){
            // More than six replies shows the link; a null list leaves the link's visibility as it
            // was.
            if (commentsBeen.size()>6){
                morecomment.setVisibility(VISIBLE);
            }else{
                morecomment.setVisibility(GONE);

            }

        }
        showReplies(commentsBeen);
        // Each call sets a new listener holding this call's list, unionId and selections,
        // replacing the previous one.
        morecomment.setOnClickListener(new ReplyMoreClickListener(this, commentsBeen,unionId,selections));



    }
    public final void showReplies(List<ATServiceContent.ReplyListBean> replyList) {
        // Earlier reply views are removed so repeated setData calls do not stack replies.
        if (pinlun!=null){
            pinlun.removeAllViews();
        }
        if (replyList != null&&replyList.size()>0) {


            for (int i = 0; i < replyList.size(); i++) {
                // With more than six replies, indexes 0 to 4 are added before the break, so 8
                // replies show 5. With six or fewer, all are added, so 6 replies show 6.
                if(replyList.size()>6) {
                    addReplyView(replyList.get(i));
                    if (i == 4) {
                        break;
                    }
                }else{
                    addReplyView(replyList.get(i));
                }
            }
        }
    }
    public final void addReplyView(ATServiceContent.ReplyListBean bean) {

            accountName=bean.getAccountname();
        // An empty name falls back to the placeholder, so the highlighted span below always covers
        // visible text.
        if (TextUtils.isEmpty(accountName)) {
            accountName = "未知";
        }
        TextView replyText = new TextView(getContext());
            // Produces "name 评论 target:content" when a target account is named, otherwise "name:
            // content".
            if(!TextUtils.isEmpty(bean.getToaccountname())){
                commentText = accountName + " 评论 "+bean.getToaccountname()+":"+bean.getContent();
            }else{
                commentText = accountName + ": "+bean.getContent();
            }
            replyText.setText(commentText);

            SpannableStringBuilder ssbuilder = new SpannableStringBuilder(commentText);
            // commentText always starts with accountName, so nameIndex is 0. For example, a
            // three-character name is colored over positions 0 to 3.
            int nameIndex = commentText.indexOf(accountName);
            ssbuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#44B179")),
                nameIndex, nameIndex + accountName.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod lets the TextView handle clicks on any clickable spans in the
            // text.
            replyText.setMovementMethod(LinkMovementMethod.getInstance());
        replyText.setText(ssbuilder);
            pinlun.addView(replyText);

    }
    public ExpandStateListener listener;

}

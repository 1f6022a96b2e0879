/*
 * List adapter for an account's score entries. getView recycles row views by keeping a holder in
 * the view tag. It then colours the operation text by the record's isdelete flag and prints the
 * score with a sign. It formats createTime as a date string and hides rows with no name, time or
 * score. The detail button is shown only when the stored admin level is 2. Each detail button gets
 * a listener tied to that row's record.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.score.bean.ScoreRecordBean;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public final class ScoreRocordActivity$ScoreRecordAdapter extends BaseAdapter

{
    Context context;
    private List<ScoreRecordBean.ScorelistBean> scoreList;
    int selectedPosition = 0;
    /**
     * Read once from preferences key "isAdmin" when the adapter is built, with -1 if missing. A
     * later change to the preference is not seen until a new adapter is created.
     */
    private final int adminLevel;

    public ScoreRocordActivity$ScoreRecordAdapter(Context context, List<ScoreRecordBean.ScorelistBean> scoreList) {
        this.context = context;
        this.scoreList = scoreList;
        adminLevel = PreferenceUtils.getInt(context, "isAdmin", -1);
    }

    /**
     * Keeps the caller's list by reference and then redraws the rows.
     */
    public void updateData(List<ScoreRecordBean.ScorelistBean> scoreList) {
        this.scoreList = scoreList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return scoreList.size();
    }

    @Override
    public Object getItem(int position) {
        return scoreList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ScoreRecordBean.ScorelistBean scoreRecordBean = scoreList.get(position);

        ScoreRocordActivity$ScoreRecordAdapter$ViewHolder holder;
        // Only a fresh row is inflated and given a holder. A recycled row reuses the holder stored
        // in its tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_score_record, null);
            holder = new ScoreRocordActivity$ScoreRecordAdapter$ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ScoreRocordActivity$ScoreRecordAdapter$ViewHolder) view.getTag();
        }

        boolean isDeduction = scoreRecordBean.isIsdelete();
        if (!isDeduction) {
            holder.operationRecord.setTextColor(Color.parseColor("#B01E22"));
            holder.mTvDetailItemScoreRecord.setVisibility(View.GONE);
        } else {
            holder.operationRecord.setTextColor(Color.parseColor("#F5A31D"));
            holder.mTvDetailItemScoreRecord.setVisibility(View.VISIBLE);
        }

        String meatname = scoreRecordBean.getMeatName();
        // The literal string "null" counts as missing, the same as null or empty.
        if (meatname == null || meatname.equals("") || meatname.equals("null")) {
            holder.operationRecord.setText("其他");
        } else {
            holder.operationRecord.setText(meatname);
        }

        // Only a non-negative score gets an explicit sign. For example, 5 shows as "-5" for a
        // deduction and "+5" otherwise. A negative value such as -3 prints as "-3" whatever the
        // flag.
        int score = scoreRecordBean.getScore();
        if (score >= 0) {
            if (isDeduction) {
                holder.numRecord.setText("-" + score);
            } else {
                holder.numRecord.setText("+" + score);
            }
        } else {
            holder.numRecord.setText("" + score);
        }
        long time = scoreRecordBean.getCreateTime();
        // format receives a long, which is read as epoch milliseconds in the device time zone. A
        // createTime of 0 prints the 1970 epoch instant.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeString = simpleDateFormat.format(time);
        if (timeString != null) {
            holder.dateRecord.setText(timeString);
        } else {
            holder.dateRecord.setText("");
        }

        // && binds tighter than ||. A row is hidden only when the name is missing, the time is 0
        // and the score is 0 together.
        if (meatname != null && !meatname.equals("") && !meatname.equals("null") || time != 0 || score != 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        // This decides the detail button's final visibility, replacing the value set by the
        // deduction check above. Only admin level 2 sees it.
        if (adminLevel == 2) {
            holder.mTvDetailItemScoreRecord.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDetailItemScoreRecord.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind, so a recycled row acts on the record it shows
        // now.
        holder.mTvDetailItemScoreRecord.setOnClickListener(new ScoreRecordActionListener(this, scoreRecordBean));

        return view;
    }

}

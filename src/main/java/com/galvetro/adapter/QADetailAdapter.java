/*
 * Feeds a ListView with expert answers, one row per AnswerlistBean, showing its answer ID, author,
 * creation date and content. Rows are inflated once and recycled through a ViewHolder kept in the
 * view tag. The adapter keeps the list reference it was given.
 */
package com.galvetro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvetro.R;
import com.galvetro.bean.AnswerDetailEntity;

import java.util.List;

public class QADetailAdapter extends BaseAdapter {
    private List<AnswerDetailEntity.DataBean.AnswerlistBean> jsonArray;
    private LayoutInflater inflater; // 视图容器

    public QADetailAdapter(Context context, List<AnswerDetailEntity.DataBean.AnswerlistBean> jsonArray) {
        this.inflater = LayoutInflater.from(context);

        this.jsonArray = jsonArray;
    }

    @Override
    public int getCount() {

        return jsonArray.size();
    }

    @Override
    public Object getItem(int position) {

        return jsonArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ListView Item设置
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row gets its four text views looked up once and stored as the tag; a recycled
        // row takes them back from the tag.
        if (convertView == null) {
            // 获得容器
            convertView = inflater.inflate(R.layout.item_expert_answer, null);
            holder = new ViewHolder();
            // 初始化组件
            holder.tvAnswerId = convertView
                    .findViewById(R.id.tvAnswerId);
            holder.tvAnswerUser = convertView
                    .findViewById(R.id.tvAnswerUser);
            holder.tvTime = convertView
                    .findViewById(R.id.tvTime);
            holder.tvAnswer = convertView
                    .findViewById(R.id.tvAnswer);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Any exception while reading the entry or setting text is printed and swallowed. The row
        // is still returned, holding whatever text it had before.
        try {
            final AnswerDetailEntity.DataBean.AnswerlistBean data = jsonArray.get(position);
            final String answerID = data.getAnswerID();
            // An empty or null answerer name is shown as "匿名".
            String answer_user = TextUtils.isEmpty(data.getAnswerName()) ? "匿名" : data.getAnswerName();
            String answer_time = data.getCREATEDATE();
            String answer_content = data.getContent();
            // The answer ID is shown as plain text in its own view.
            holder.tvAnswerId.setText(answerID);
            holder.tvAnswerUser.setText(answer_user);
            holder.tvTime.setText(answer_time);
            holder.tvAnswer.setText(answer_content);

        }catch (Exception e){
            e.printStackTrace();
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView tvAnswerId, tvAnswer, tvTime, tvAnswerUser; // 答案文本框

    }


}

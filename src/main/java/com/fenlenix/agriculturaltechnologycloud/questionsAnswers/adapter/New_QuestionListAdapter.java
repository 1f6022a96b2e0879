/*
 * Feeds a list widget with question rows built from a list of result beans. getView reuses a row
 * and its holder through the view tag. It then fills the avatar, name, picture grid, content,
 * time, reply count, address, role badge and up to four product tags from the bean at that
 * position. A tap on the row goes to a QuestionClickListener made for that bean, and the picture
 * grid gets a fresh GridImageAdapter on every bind.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.ATAddress;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.ATQuestionList;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class New_QuestionListAdapter extends BaseAdapter
{
    /**
     * Kept by reference as the caller passed it, so getCount reads the caller's current size; the
     * list must not be null.
     */
    private List<ATQuestionList.ResultBean> beans;
    Context context;
    private LayoutInflater inflater;

    public New_QuestionListAdapter(Context context, List<ATQuestionList.ResultBean> beans) {
        this.context = context;
        this.beans = beans;
        this.inflater = LayoutInflater.from(context);
    }
    
    @Override
    public final int getCount() {
        return beans.size();
    }
    
    @Override
    public final long getItemId(final int position) {
        return 0L;
    }
    
    @Override
    public final Object getItem(final int position) {
        return null;
    }
    
    @Override
    public final View getView(final int position, View view, final ViewGroup viewGroup) {
        final ATQuestionList.ResultBean resultBean = this.beans.get(position);
        New_QuestionListAdapter$ViewHolder holder;
        // A null view means there is no row to recycle: inflate one, bind its holder and store the
        // holder in the tag so that later reuse can fetch it.
        if (view == null) {
            view = this.inflater.inflate(R.layout.itme_tec_question, null, false);
            holder = new New_QuestionListAdapter$ViewHolder(view);
            view.setTag(holder);
        }
        else {
            holder = (New_QuestionListAdapter$ViewHolder)view.getTag();
        }
        // With no avatar URL, any load still pending for this recycled image view is cancelled
        // first, so an older row's picture cannot land on it after the default avatar is set.
        if (TextUtils.isEmpty(resultBean.getAccountPic())) {
            Picasso.with(this.context).cancelRequest(holder.quesImg);
            holder.quesImg.setImageResource(R.drawable.touxiang_default);
        }
        else {
            // Otherwise the avatar is loaded resized to 60 by 60, with a placeholder shown until
            // it arrives.
            Picasso.with(this.context).load(resultBean.getAccountPic()).resize(60, 60).placeholder(R.drawable.pic_default_all).into(holder.quesImg);
        }
        holder.name.setText(resultBean.getAccountName());
        // An empty picture list still gets an adapter, so a recycled row never keeps the previous
        // question's pictures; getPics must not return null.
        if (this.beans.get(position).getPics().size() > 0) {
            holder.questionListGridView.setAdapter(new GridImageAdapter(this.context, resultBean.getPics()));
        }
        else {
            holder.questionListGridView.setAdapter(new GridImageAdapter(this.context, new ArrayList<>()));
        }
        holder.quesTitle.setText(resultBean.getContent());
        final String posttime = resultBean.getPosttime();
        // An empty time clears the field rather than leaving the text of the row this view showed
        // before.
        if (!TextUtils.isEmpty(posttime)) {
            holder.tecTime.setText(posttime);
        }
        else {
            holder.tecTime.setText("");
        }
        // The reply count is printed with a fixed text suffix appended to it.
        holder.answerNum.setText(new StringBuilder().append(resultBean.getReplyCount()).append("\u4eba\u56de\u7b54").toString());
        // A new listener on every bind ties the tap to the bean shown now, not to the bean the
        // recycled row first held.
        view.setOnClickListener(new QuestionClickListener(this, resultBean));
        String county = "";
        String address = null;
        // The address arrives as a JSON string; when fromJson gives null, the fixed fallback text
        // in the else branch is shown.
        final ATAddress atAddress = JsonUtil.fromJson(resultBean.getAddress(), ATAddress.class);
        if (atAddress != null) {
            String province;
            if (TextUtils.isEmpty(atAddress.getProvince())) {
                province = "";
            }
            else {
                province = atAddress.getProvince();
            }
            String city;
            if (TextUtils.isEmpty(atAddress.getCity())) {
                city = "";
            }
            else {
                city = atAddress.getCity();
            }
            if (!TextUtils.isEmpty(atAddress.getCounty())) {
                county = atAddress.getCounty();
            }
            String town;
            if (TextUtils.isEmpty(atAddress.getTown())) {
                town = "";
            }
            else {
                town = atAddress.getTown();
            }
            // A non-empty detailed address wins; otherwise the parts are joined with no separator,
            // e.g. province "A", city "B" and an empty county and town give "AB".
            if (TextUtils.isEmpty(atAddress.getAddress())) {
                holder.tecAddress.setText(new StringBuilder().append(province).append(city).append(county).append(town).toString());
            }
            else {
                address = atAddress.getAddress();
                holder.tecAddress.setText(address);
            }
        }
        else {
            holder.tecAddress.setText("\u6682\u65e0\u5730\u5740");
        }
        // Only role id "30001" shows the badge. Any other role id, or an empty one, hides it but
        // keeps its space.
        if (!TextUtils.isEmpty(resultBean.getRoleid())) {
            if (resultBean.getRoleid().equals("30001")) {
                holder.accountRoleType.setVisibility(View.VISIBLE);
            }
            else {
                holder.accountRoleType.setVisibility(View.INVISIBLE);
            }
        }
        else {
            holder.accountRoleType.setVisibility(View.INVISIBLE);
        }
        // Tags left over from the recycled row are removed before the new ones are added.
        holder.tags.removeAllViews();
        final List<String> products = resultBean.getProducts();
        // Only the first four products become tags, e.g. six products give four tags; getProducts
        // must not return null.
        for (int i = 0; i < products.size(); ++i) {
            if (i < 4) {
                final TextView textView = new TextView(this.context);
                textView.setPadding(8, 5, 8, 5);
                textView.setText(products.get(i));
                textView.setTextSize(12.0f);
                textView.setTextColor(this.context.getResources().getColor(R.color.tag_color));
                textView.setBackgroundResource(R.drawable.new_item_labe_bg);
                // Full width and the height of the content, with a 10 px left margin between tags.
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = 10;
                holder.tags.addView(textView, layoutParams);
            }
        }
        return view;
    }
}

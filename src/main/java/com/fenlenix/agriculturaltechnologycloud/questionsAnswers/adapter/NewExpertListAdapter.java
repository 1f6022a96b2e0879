/*
 * Supplies a list of experts to an AdapterView: setData swaps in the backing list and redraws, and
 * getView binds each expert's photo, name and service area into a row. Rows reuse an
 * ExpertViewHolder kept in the view tag. The service area arrives as text that may be wrapped in
 * brackets; the brackets are stripped, the rest is parsed as a JSON object, and the region names
 * are joined for display, or the view is hidden when the text is empty.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.ExpertListBean;
import com.fenlenix.agriculturaltechnologycloud.utils.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class NewExpertListAdapter extends BaseAdapter {
    /**
     * The list is held by reference and later read on every bind; passing null makes the view show
     * no rows.
     */
    public final void setData(List<ExpertListBean> experts) {
        this.experts = experts;
        this.notifyDataSetChanged();
    }

    private List<ExpertListBean> experts;
    private Context context;

    public NewExpertListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so the view can be attached before setData is called.
        if (experts == null) {
            return 0;
        } else {
            return experts.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        // Positions must be below getCount; with a null list there are none.
        return experts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ExpertViewHolder holder = null;
        // No view to recycle, so the layout is inflated and each view looked up once and kept in
        // the tag; a recycled row instead gets the holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_new_expert_list, parent, false);
            holder = new ExpertViewHolder(this);
            holder.photo = convertView.findViewById(R.id.civ_question_photo);
            holder.name = convertView.findViewById(R.id.txt_new_expert_name);
            holder.type = convertView.findViewById(R.id.txt_new_expert_type);
            holder.follow = convertView.findViewById(R.id.txt_new_expert_follow);
            holder.online = convertView.findViewById(R.id.txt_new_expert_online);
            holder.address = convertView.findViewById(R.id.txt_new_expert_adress);
            holder.goodType = convertView.findViewById(R.id.txt_new_expert_goodtype);
            holder.askButton = convertView.findViewById(R.id.bt_new_expert_ask);

            convertView.setTag(holder);
        } else {
            holder = (ExpertViewHolder) convertView.getTag();
        }
        // The holder may still show another expert's values, so each field bound below is set on
        // every call, including address visibility in both directions.
        ExpertListBean expert = experts.get(position);

        // The bean's photo path is appended to a fixed server prefix to form the image URL.
        String expertPhotoUrl = "http://203.0.113.10/atemanage" + expert.getPhoto();
        ImageLoaderUtil.loadAvatar(context, holder.photo, expertPhotoUrl);
        holder.name.setText(expert.getName());

        // Null and empty both hide the address; the other branch makes it visible again for rows
        // recycled from a hidden state.
        if (expert.getServiceArea() == null || expert.getServiceArea().equals("")) {
            holder.address.setVisibility(View.GONE);
        } else {
            holder.address.setVisibility(View.VISIBLE);
            String servicearea = expert.getServiceArea();
            // Every bracket is removed, so [{"Province":"A","City":"B"}] becomes
            // {"Province":"A","City":"B"}, which the parser below accepts.
            if (servicearea.contains("[")) {
                Log.e("ExpertListAdapter", "setData: before" + servicearea);
                servicearea = servicearea.replace("[", "");
                servicearea = servicearea.replace("]", "");
                Log.e("ExpertListAdapter", "setData after: " + servicearea);
            }
            try {
                // The service area is read as a JSON object and shown as Province, City and County
                // joined with no separator. A missing key adds nothing, since optString defaults
                // to an empty string. If parsing fails, the text is cleared.
                JSONObject jsonObject=new JSONObject(servicearea);
                holder.address.setText(jsonObject.optString("Province")+jsonObject.optString("City")+jsonObject.optString("County"));
            } catch (JSONException e) {
                holder.address.setText("");
                e.printStackTrace();
            }
        }
        return convertView;
    }
}

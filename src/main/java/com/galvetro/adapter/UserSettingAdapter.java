package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvetro.R;
import com.galvetro.bean.UserSettingEntity;

import java.util.List;

public class UserSettingAdapter extends BaseQuickAdapter<UserSettingEntity, BaseViewHolder> {

    public UserSettingAdapter(int layoutResId, @Nullable List<UserSettingEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSettingEntity item) {
        // The title is always set. The description is set only when it is non-empty; otherwise the
        // view is cleared.
        helper.setText(R.id.tv_user_setting,item.getTittle());
        String descr=item.getDescr();
        if(!TextUtils.isEmpty(descr)) {
            helper.setText(R.id.tv_user_descr, descr);
        } else {
            helper.setText(R.id.tv_user_descr, "");
        }
    }
}

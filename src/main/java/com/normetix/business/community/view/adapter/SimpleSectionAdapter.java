/*
 * Binds each SimpleSectionViewModel into a data-binding row layout and toggles a selection mark on
 * it. getItemView inflates the row through DataBindingUtil and stores the binding as a view tag
 * under R.id.view_simple_section_item. convert fetches that binding back with the same id, so both
 * sides must keep using one id.
 */
package com.normetix.business.community.view.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.community.model.SimpleSectionViewModel;
import com.normetix.common.BR;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;

/**
 * desc   : 行业select adapter
 */

public class SimpleSectionAdapter extends BaseQuickAdapter<SimpleSectionViewModel, RecyclerViewBaseViewHolder> {

    /**
     * When false, convert passes false to setGone for the mark on every row, ignoring isSelected.
     */
    private Boolean needSelectMark = true;

    public SimpleSectionAdapter() {
        super(R.layout.item_simple_industry_section);
    }

    public SimpleSectionAdapter(Boolean needSelectMark) {
        super(R.layout.item_simple_industry_section);
        this.needSelectMark = needSelectMark;
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, SimpleSectionViewModel item) {
        final ViewDataBinding sectionBinding = helper.getBinding(R.id.view_simple_section_item);
        sectionBinding.setVariable(BR.sectionItem, item);
        // Applies the new variable now rather than on the next frame, so a recycled row doesn't
        // briefly show the previous item's values.
        sectionBinding.executePendingBindings();
        helper.setUrlImage(R.id.img_secion_icon, item.iconUrl);
        // Example: with needSelectMark true, a selected item passes true and an unselected one
        // false; with needSelectMark false, even a selected item passes false.
        if (needSelectMark) {
            if (item.isSelected) {
                helper.setGone(R.id.img_selected_mark, true);
            } else {
                helper.setGone(R.id.img_selected_mark, false);
            }
        }else {
            helper.setGone(R.id.img_selected_mark, false);
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // A layout without a data-binding root yields null, in which case the plain inflated view
        // is returned and no binding tag is set.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.view_simple_section_item, binding);
        view.setClickable(false);
        return view;
    }
}

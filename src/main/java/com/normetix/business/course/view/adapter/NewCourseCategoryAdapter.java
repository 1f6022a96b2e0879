/*
 * Lists top-level course categories. Each row holds its own three-column grid of child categories,
 * backed by a new CourseCategoryItemAdapter. Tapping a child flips its isSelect flag, redraws that
 * cell and reports the tap through OnCategorySelectedListener together with the parent's id. The
 * constructor's list only fixes which row gets the extra bottom margin; the rows come from the
 * data set on the adapter.
 */
package com.normetix.business.course.view.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.course.model.viewmodel.CourseCategoryViewModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;
import com.normetix.common.utils.Utility;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.view.RoundView;

import java.util.List;

public class NewCourseCategoryAdapter extends BaseQuickAdapter<CourseCategoryViewModel, RecyclerViewBaseViewHolder> {

    private OnCategorySelectedListener listener;

    /**
     * Adapter position that gets the 68dp bottom margin. It stays -1 unless Utility.listHasElement
     * accepts the list, and since no adapter position is -1, no row gets the margin in that case.
     */
    private int size = -1;


    public NewCourseCategoryAdapter(List<CourseCategoryViewModel> list) {
        super(R.layout.item_ng_course_select_category);
        if(Utility.listHasElement(list))
            size = list.size();
    }



    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, CourseCategoryViewModel item) {
        helper.setText(R.id.txt_title,item.categoryName);
        RoundView roundView = helper.getView(R.id.view_round);
        roundView.setRoundColor(item.color);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // The layout manager and child adapter are rebuilt on every bind, so a recycled row never
        // keeps another category's children.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        CourseCategoryItemAdapter itemAdapter = new CourseCategoryItemAdapter();
        itemAdapter.setNewData(item.getChildCategoryModels());
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseCategoryViewModel childcategory = itemAdapter.getData().get(position);
                childcategory.isSelect = !childcategory.isSelect;
                itemAdapter.notifyItemChanged(position);
                // The listener has to be set before a child can be tapped. The reported position
                // is the child's index inside this row's grid.
                listener.onCategorySelected(position,item.getCategoryId(),childcategory);
            }
        });


        // Both branches write bottomMargin, so a recycled view doesn't keep the 68dp margin.
        if(helper.getAdapterPosition()==size)
        {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)recyclerView.getLayoutParams();
            params.bottomMargin = ValueUtil.dp2px(mContext,68);
            recyclerView.setLayoutParams(params);
        }
        else
        {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)recyclerView.getLayoutParams();
            params.bottomMargin = ValueUtil.dp2px(mContext,0);
            recyclerView.setLayoutParams(params);
        }

    }


    public void setOnCategorySelectedListener(OnCategorySelectedListener listener){
        this.listener = listener;
    }

    public interface OnCategorySelectedListener{
        void onCategorySelected(int position, String rootCategoryId, CourseCategoryViewModel categoryViewModel);
    }
}

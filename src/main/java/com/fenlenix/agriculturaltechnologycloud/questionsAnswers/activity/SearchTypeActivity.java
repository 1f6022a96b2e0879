/*
 * Screen for picking one or more crop or category types from two tabbed pages. onCreate reads the
 * intent extras, shows any earlier picks as removable chips, then builds both pages up front and
 * passes selectedTypes and itself, as the pick listener, to the pager adapter. In multi-pick mode
 * each pick reaches onTypeSelected, which keeps selectedTypes and selectedIds in step and adds one
 * chip per new type.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter.SwitchTypeViewpager;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.SearchTypeBean;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment.OnSearchTypeSelectedListener;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment.SearchTypeFragment;
import com.fenlenix.agriculturaltechnologycloud.utils.SessionTokenUtil;
import com.fenlenix.agriculturaltechnologycloud.view.ItemTypeView;
import com.fenlenix.agriculturaltechnologycloud.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择作物/分类：两个标签页（种植、养殖），每页一个两级的 SearchTypeFragment。
 * Extras: "flag" (1 crops, 0 categories), "title", "ismore" (pick several; they show as chips and
 * go back with the confirm button as the "type" extra) and "typeid" (the types picked before).
 * Without "ismore" the fragment returns the single pick itself.
 */
public class SearchTypeActivity extends AppCompatActivity implements OnSearchTypeSelectedListener {

    private TitleBar titleBar;
    ViewGroup types;
    /**
     * Picks in the order they were made; this same list object is handed to the pager adapter, not
     * a copy made here.
     */
    ArrayList<SearchTypeBean> selectedTypes;
    /**
     * Ids of the entries in selectedTypes, kept in step with it and used to reject a type that is
     * already picked.
     */
    final List<Integer> selectedIds = new ArrayList<>();
    SwitchTypeViewpager pagerAdapter;
    /**
     * Page 0 of the pager, kept so the chips can reach it.
     */
    SearchTypeFragment zhongzhiFragment;
    /**
     * Page 1 of the pager.
     */
    SearchTypeFragment yangzhiFragment;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionTokenUtil.finishIfNoSession(this);
        setContentView(R.layout.activity_search_type);
        titleBar = findViewById(R.id.title);
        types = findViewById(R.id.tags);
        TabLayout tabLayout = findViewById(R.id.tab_search_type);
        ViewPager viewPager = findViewById(R.id.vp_search_type);

        // Without a "flag" extra the screen uses 1, the crop mode.
        int flag = getIntent().getIntExtra("flag", 1);
        boolean isMore = getIntent().getBooleanExtra("ismore", false);
        String title = getIntent().getStringExtra("title");
        // A missing or empty title falls back to the crop-picking title.
        titleBar.setTitle(TextUtils.isEmpty(title) ? "选择作物" : title);
        titleBar.setBackClickListener(new SearchTypeCloseListener(this));

        // Unchecked cast: the extra must be an ArrayList of SearchTypeBean. It is null when absent
        // and is then replaced by an empty list, so later code never sees null.
        selectedTypes = (ArrayList<SearchTypeBean>) getIntent().getSerializableExtra("typeid");
        if (selectedTypes == null) {
            selectedTypes = new ArrayList<>();
        }
        if (isMore) {
            titleBar.setCommitText("确定");
            titleBar.setCommitClickListener(new SearchTypeConfirmListener(this));
            types.setVisibility(View.VISIBLE);
            // Earlier picks get SearchTypeRemoveListener, while picks made on this screen get
            // SearchTypeRemoveNotifyListener.
            for (SearchTypeBean bean : selectedTypes) {
                // Loading the old ids first means picking an earlier type again is ignored by
                // onTypeSelected.
                selectedIds.add(bean.getId());
                ItemTypeView itemView = newItemView(bean);
                itemView.setDeleteClickListener(new SearchTypeRemoveListener(this, itemView, bean));
            }
        } else {
            types.setVisibility(View.GONE);
        }

        pagerAdapter = new SwitchTypeViewpager(getSupportFragmentManager(), flag, isMore, this, selectedTypes);
        // The two pages are created up front so the chips can update both of them.
        pagerAdapter.startUpdate(viewPager);
        // instantiateItem is called between startUpdate and finishUpdate, as the PagerAdapter
        // contract requires, so both fragment references exist before setAdapter.
        zhongzhiFragment = (SearchTypeFragment) pagerAdapter.instantiateItem(viewPager, 0);
        yangzhiFragment = (SearchTypeFragment) pagerAdapter.instantiateItem(viewPager, 1);
        pagerAdapter.finishUpdate(viewPager);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /** A pick in "ismore" mode: added once, shown as a chip that can remove it again. */
    @Override
    public void onTypeSelected(SearchTypeBean type) {
        // Duplicates are judged by id alone: a second bean with the same id is ignored even if its
        // other fields differ.
        if (selectedIds.contains(type.getId())) {
            return;
        }
        selectedTypes.add(type);
        selectedIds.add(type.getId());
        ItemTypeView itemView = newItemView(type);
        itemView.setDeleteClickListener(new SearchTypeRemoveNotifyListener(this, itemView, type));
    }

    /**
     * Adds the chip to the types container before returning it, so callers only attach the delete
     * listener.
     */
    private ItemTypeView newItemView(SearchTypeBean bean) {
        ItemTypeView itemView = new ItemTypeView(this);
        itemView.setSelectedText(bean.getName());
        types.addView(itemView);
        return itemView;
    }
}

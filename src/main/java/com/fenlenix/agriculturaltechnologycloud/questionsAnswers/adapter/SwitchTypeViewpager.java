/*
 * Supplies a two-page fragment pager of SearchTypeFragment instances, one per fixed title. getItem
 * builds each page's fragment with the same flag, more flag, shared type list and callback; the
 * pages differ only in a parentId chosen from the type and the position. instantiateItem defers to
 * the superclass, which reuses a fragment the FragmentManager already holds and calls getItem only
 * when there is none.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.SearchTypeBean;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment.OnSearchTypeSelectedListener;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment.SearchTypeFragment;

import java.util.ArrayList;

public class SwitchTypeViewpager extends FragmentPagerAdapter
{
    /**
     * Handed to each fragment through its listener field.
     */
    private OnSearchTypeSelectedListener callback;
    /**
     * Holds whichever page getItem built last; that is the value getItem returns.
     */
    private SearchTypeFragment currentFragment;
    private SearchTypeFragment firstFragment;
    private boolean moreFlag;
    private SearchTypeFragment secondFragment;
    private String[] titles;
    private int type;
    /**
     * The same list object is put into the arguments of both pages.
     */
    private ArrayList<SearchTypeBean> typeIds;
    
    public SwitchTypeViewpager(final FragmentManager fragmentManager, final int type, final boolean moreFlag, final OnSearchTypeSelectedListener callback, final ArrayList<SearchTypeBean> typeIds) {
        super(fragmentManager);
        // Titles for pages 0 and 1; getPageTitle indexes this array directly.
        this.titles = new String[] { "\u79cd\u690d", "\u517b\u6b96" };
        this.currentFragment = null;
        this.type = type;
        this.moreFlag = moreFlag;
        this.callback = callback;
        this.typeIds = typeIds;
    }
    
    /**
     * Returning POSITION_NONE makes ViewPager drop and re-add every page on
     * notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(final Object object) {
        return POSITION_NONE;
    }
    
    @Override
    public Object instantiateItem(final ViewGroup viewGroup, final int position) {
        // Both cases only cast the superclass result, so a page whose fragment is not a
        // SearchTypeFragment fails with a ClassCastException.
        switch (position) {
            case 0: {
                return (SearchTypeFragment)super.instantiateItem(viewGroup, position);
            }
            case 1: {
                return (SearchTypeFragment)super.instantiateItem(viewGroup, position);
            }
            default: {
                return super.instantiateItem(viewGroup, position);
            }
        }
    }
    
    @Override
    public CharSequence getPageTitle(final int position) {
        return this.titles[position];
    }
    
    @Override
    public Fragment getItem(final int position) {
        if (position == 0) {
            this.firstFragment = new SearchTypeFragment();
            this.firstFragment.listener = this.callback;
            final Bundle arguments = new Bundle();
            arguments.putInt("flag", this.type);
            arguments.putBoolean("ismore", this.moreFlag);
            arguments.putSerializable("typeid", this.typeIds);
            // parentId by type and page: type 1 gives 200 on page 0 and 201 on page 1, type 0
            // gives 500 and 501, and any other type puts in no parentId.
            if (this.type == 1) {
                arguments.putInt("parentId", 200);
            }
            else if (this.type == 0) {
                arguments.putInt("parentId", 500);
            }
            this.firstFragment.setArguments(arguments);
            this.currentFragment = this.firstFragment;
        }
        else if (position == 1) {
            this.secondFragment = new SearchTypeFragment();
            this.secondFragment.listener = this.callback;
            final Bundle arguments2 = new Bundle();
            arguments2.putInt("flag", this.type);
            arguments2.putBoolean("ismore", this.moreFlag);
            arguments2.putSerializable("typeid", this.typeIds);
            if (this.type == 1) {
                arguments2.putInt("parentId", 201);
            }
            else if (this.type == 0) {
                arguments2.putInt("parentId", 501);
            }
            this.secondFragment.setArguments(arguments2);
            this.currentFragment = this.secondFragment;
        }
        return this.currentFragment;
    }
    
    @Override
    public int getCount() {
        // Fixed at two pages, matching the two entries of the titles array.
        return 2;
    }
}

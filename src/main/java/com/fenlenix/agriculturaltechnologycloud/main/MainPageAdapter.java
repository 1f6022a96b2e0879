/*
 * Pager adapter serving pages from a fragment list and tab titles from a parallel title list, both
 * kept as the references passed in.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainPageAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();

    private List<String> titles = new ArrayList<String>();

    public MainPageAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException if titles is shorter than fragments, since the page
        // count comes from fragments alone.
        return this.titles.get(position);
    }
}

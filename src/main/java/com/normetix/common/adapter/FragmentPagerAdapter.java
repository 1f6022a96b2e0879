/*
 * Serves pages from a fixed list of fragments, with titles matched by index. It also remembers the
 * page the ViewPager last made primary, so callers can reach the visible fragment. A null fragment
 * list counts as zero pages, and missing titles read as empty.
 */
package com.normetix.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages over a fixed list of fragments with one title each (titles paired by index).
 */
public class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;
    private Fragment currentFragment;

    public FragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // If the title list is shorter than the fragment list, the extra pages get "" as their
        // title.
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The ViewPager calls this each time it updates its pages, so the field follows the
        // current page.
        currentFragment = (Fragment) object;
    }

    /**
     * The page shown now, or null before the first layout.
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}

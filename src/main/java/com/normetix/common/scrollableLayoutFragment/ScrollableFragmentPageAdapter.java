/*
 * Feeds a ViewPager's tabs from a list of items, each pairing a tab title with a provider that
 * builds that tab's fragment. getItem asks the provider for a new fragment, and
 * FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet.
 */
package com.normetix.common.scrollableLayoutFragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tabs of a scrollable detail page: each item has a title and creates its fragment on demand.
 */
public class ScrollableFragmentPageAdapter extends FragmentPagerAdapter {
    private final List<Item> items;

    public ScrollableFragmentPageAdapter(FragmentManager fm, List<Item> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position).getFragment();
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager asks getItem and getPageTitle for no
        // position.
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }

    public interface FragmentProvider {
        Fragment provide();
    }

    public static class Item {
        private final String name;
        private final FragmentProvider provider;

        public Item(String name, FragmentProvider provider) {
            this.name = name;
            this.provider = provider;
        }

        public String getName() {
            return name;
        }

        /**
         * Called on each getItem, so whatever the provider returns is what the pager adds.
         */
        Fragment getFragment() {
            return provider.provide();
        }
    }
}

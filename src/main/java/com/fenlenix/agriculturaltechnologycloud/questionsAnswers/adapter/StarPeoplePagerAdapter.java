/*
 * Pages through groups of star people, one page per inner list. Each page is a freshly inflated
 * layout whose grid gets a StarPeopleAdapter for that group. The page view itself is the key that
 * ViewPager keeps, so isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.StarPeopleBean;

import java.util.List;

public class StarPeoplePagerAdapter extends PagerAdapter
{
    private Context context;
    private List<List<StarPeopleBean>> groups;
    
    public StarPeoplePagerAdapter(final Context context, final List<List<StarPeopleBean>> groups) {
        this.context = context;
        this.groups = groups;
    }
    
    @Override
    public int getCount() {
        return this.groups.size();
    }
    
    @Override
    public Object instantiateItem(final ViewGroup viewGroup, final int n) {
        // Inflated with no parent and then added by hand, so the page stays in the container until
        // destroyItem removes it.
        final View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_starpeople, null, false);
        ((GridView)inflate.findViewById(R.id.gv)).setAdapter(new StarPeopleAdapter(this.context, this.groups.get(n)));
        viewGroup.addView(inflate);
        return inflate;
    }
    
    @Override
    public boolean isViewFromObject(final View view, final Object o) {
        return view == o;
    }
    
    @Override
    public void destroyItem(final ViewGroup viewGroup, final int n, final Object o) {
        viewGroup.removeView((View)o);
    }
}

/*
 * Shows everyone who liked an item as pages in a ViewPager. onCreate reads the list from the
 * intent, puts the total count in the title and cuts the list into chunks of PAGE_SIZE for the
 * pager adapter.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter.StarPeoplePagerAdapter;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.StarPeopleBean;
import com.fenlenix.agriculturaltechnologycloud.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞的人：the users of the "people" extra (ArrayList of StarPeopleBean), PAGE_SIZE to a page,
 * each page a grid of avatars and names.
 */
public class StarPeopleActivity extends AppCompatActivity {

    static final int PAGE_SIZE = 20;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_people);
        TitleBar titleBar = findViewById(R.id.title);
        ViewPager viewPager = findViewById(R.id.vp_star_people);

        // Unchecked cast. An absent extra becomes an empty list, which gives a count of 0 and no
        // pages.
        List<StarPeopleBean> people = (ArrayList<StarPeopleBean>) getIntent().getSerializableExtra("people");
        if (people == null) {
            people = new ArrayList<>();
        }
        titleBar.setTitle("点赞的人(" + people.size() + ")");
        titleBar.setBackClickListener(new StarPeopleCloseListener(this));

        List<List<StarPeopleBean>> groups = new ArrayList<>();
        // Example: 45 people give subList ranges 0–20, 20–40 and 40–45, so three pages of 20, 20
        // and 5. Each chunk is copied into its own ArrayList, detached from the source list.
        for (int i = 0; i < people.size(); i += PAGE_SIZE) {
            groups.add(new ArrayList<>(people.subList(i, Math.min(i + PAGE_SIZE, people.size()))));
        }
        viewPager.setAdapter(new StarPeoplePagerAdapter(this, groups));
    }
}

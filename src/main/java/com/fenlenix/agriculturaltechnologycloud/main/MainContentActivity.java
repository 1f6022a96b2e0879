/*
 * Main screen with a title bar and a TabLayout bound to a ViewPager of four fragment pages.
 * onCreate builds parallel title and fragment lists, hands them to MainPageAdapter and then, as
 * ATH.init does, copies the database from assets and sets the session token to its MD5. It works
 * out the database path locally and does not set ATH.dbDir or ATH.dbName.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.fragment.AgriculturalConditionFragment;
import com.fenlenix.agriculturaltechnologycloud.log.fragment.LogFragment;
import com.fenlenix.agriculturaltechnologycloud.mine.MineFragment;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment.QuestionsAnswersFragment;
import com.fenlenix.agriculturaltechnologycloud.utils.AssetDbCopier;
import com.fenlenix.agriculturaltechnologycloud.utils.SessionTokenUtil;
import com.fenlenix.agriculturaltechnologycloud.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainContentActivity extends AppCompatActivity {

    private TitleBar titleBar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private List<BaseFragment> fragments;
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_content);
        titleBar = findViewById(R.id.title_activity_main_content);
        tabLayout = findViewById(R.id.tab_activity_main_content);
        viewPager = findViewById(R.id.vp_activity_main_content);
        //设置选中tab指示器的颜色
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#D57F33"));
        titleBar.setBackClickListener(new FinishClickListener(this));
        //将TabLayout和ViewPager进行绑定
        tabLayout.setupWithViewPager(viewPager);
        // Entry i of titles labels entry i of fragments, so both lists must keep the same order
        // and length.
        titles = new ArrayList<String>();
        titles.add("问答");
        titles.add("日志");
        titles.add("农情");
        titles.add("我的");
        fragments = new ArrayList<BaseFragment>();
        fragments.add(new QuestionsAnswersFragment());
        fragments.add(new LogFragment());
        fragments.add(new AgriculturalConditionFragment());
        fragments.add(new MineFragment());
        MainPageAdapter adapter = new MainPageAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The copy must happen before the MD5 is read, since getFileMd5 returns null for a missing
        // file.
        AssetDbCopier.copyDatabaseFromAssets(this);
        // Parent directory of getDatabasePath plus "/", the same form as ATH.dbDir.
        String dbDir = getDatabasePath("xzqh1.db").getParent() + "/";
        File file = new File(dbDir + "xzqh1.db");
        SessionTokenUtil.updateSessionToken(this, ATH.getFileMd5(file));
    }
}

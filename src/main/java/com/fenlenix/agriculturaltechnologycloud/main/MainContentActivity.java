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
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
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
        titleBar = (TitleBar) findViewById(R.id.title_activity_main_content);
        tabLayout = (TabLayout) findViewById(R.id.tab_activity_main_content);
        viewPager = (ViewPager) findViewById(R.id.vp_activity_main_content);
        //设置选中tab指示器的颜色
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#D57F33"));
        titleBar.setBackClickListener(new FinishClickListener(this));
        //将TabLayout和ViewPager进行绑定
        tabLayout.setupWithViewPager(viewPager);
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
        AssetDbCopier.copyDatabaseFromAssets(this);
        String dbDir = getDatabasePath("xzqh1.db").getParent() + "/";
        File file = new File(dbDir + "xzqh1.db");
        SessionTokenUtil.updateSessionToken(this, getFileMd5(file));
    }

    private static String getFileMd5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return toHexString(digest.digest());
    }

    private static String toHexString(byte[] md5) {
        StringBuilder builder = new StringBuilder("");
        if (md5 == null || md5.length <= 0) {
            return null;
        }
        for (int i = 0; i < md5.length; i++) {
            int temp = 0xFF & md5[i];// 无符号化处理
            String text = Integer.toHexString(temp);// 转成16进制的string
            if (text.length() < 2) {// 不足两位则首位补0
                builder.append(0);// 补0
            }
            builder.append(text);// 加入该字节16进制的字符串
        }
        return builder.toString();
    }
}

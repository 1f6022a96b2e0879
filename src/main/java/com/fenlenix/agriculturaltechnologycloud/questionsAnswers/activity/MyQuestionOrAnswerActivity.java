/*
 * Hosts one fragment in a frame container, chosen from the intent extras "title" and
 * "experaccountid". Only the title "我的问题" with an account id of 0 produces a MyQuestionFragment,
 * which replaces the container in a single committed transaction. Any other combination leaves the
 * container empty. The title bar's back button finishes the activity through a listener that holds
 * it weakly.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.fenlenix.agriculturaltechnologycloud.main.BaseActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment.MyQuestionFragment;
import com.fenlenix.agriculturaltechnologycloud.utils.SessionTokenUtil;
import com.fenlenix.agriculturaltechnologycloud.view.ATTitleBar;
import com.galvetro.R;

import java.lang.ref.WeakReference;

public class MyQuestionOrAnswerActivity extends BaseActivity {


    @BindView(R.id.title)
    ATTitleBar titleBar;
    @BindView(R.id.container_frag)
    FrameLayout containerFrag;


    @Override
    protected final int getLayoutId() {
        // The layout must contain R.id.title and R.id.container_frag, because the view binding
        // looks both up as required views.
        return com.fenlenix.agriculturaltechnologycloud.R.layout.activity_frame_fragment;
    }


    @Override
    protected final void initViews() {
        super.initViews();
        // No return follows this call, so the extras are read and the fragment transaction is
        // built whatever the session check finds.
        SessionTokenUtil.finishIfNoSession(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String title = getIntent().getStringExtra("title");
        // Defaults to 0 when the extra is absent, and 0 is the only value for which a fragment is
        // loaded.
        int experaccountid = getIntent().getIntExtra("experaccountid", 0);
        boolean isquestion = getIntent().getBooleanExtra("isquestion",false);
        // A missing or empty title leaves the container blank and the back button without a
        // listener.
        if (TextUtils.isEmpty(title)) {
            // 没有标题时不加载页面

        } else {
            MyQuestionFragment fragment = null;
            titleBar.setBackClickListener(new MyQuestionOrAnswerActivity.MyQuestionBackClickListener(this));
            // Exact text match, so any other title, or a non-zero id, leaves fragment null and
            // nothing is committed, although the back listener is already set.
            if (title.equals("我的问题") && experaccountid==0) {
                fragment = new MyQuestionFragment();
                titleBar.setTitle("我的问题");
            }
            if (fragment != null) {
                transaction.replace(com.fenlenix.agriculturaltechnologycloud.R.id.container_frag, fragment);
                transaction.commit();
            }
        }
    }

        /**
         * Static and weakly referencing the activity, so the title bar keeping this listener does
         * not keep the activity alive.
         */
        static class MyQuestionBackClickListener implements View.OnClickListener {
        private final WeakReference<MyQuestionOrAnswerActivity> reference;

        MyQuestionBackClickListener(MyQuestionOrAnswerActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void onClick(View v) {
            final MyQuestionOrAnswerActivity activity = reference.get();
            // Does nothing if the activity has already been collected or is finishing.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}

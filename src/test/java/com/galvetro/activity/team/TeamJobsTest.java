package com.galvetro.activity.team;

import static com.galvetro.AppDriver.column;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.galvetro.AppDriver;
import com.galvetro.R;
import com.galvetro.fragment.team.ExpertAnswerFragment;
import com.galvetro.fragment.team.ExpertTalkFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    private static FragmentActivity open(Class<? extends FragmentActivity> screen) {
        FragmentActivity a = (FragmentActivity) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), screen));
        frames();
        return a;
    }

    /** Lets the screen draw a few frames (a pager shows its page on layout). */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Fragment fragment(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + a.getSupportFragmentManager().getFragments());
    }

    @Test
    public void teamsPostsAndQuestionsAreListedAndSearched() {
        FragmentActivity a = open(TeamListActivity.class);
        assertEquals("[连阴天大棚蔬菜管理, 冬小麦越冬期管理要点]", column(fragment(a, ExpertTalkFragment.class).getView(), 2, R.id.tvTitle).toString());

        a.findViewById(R.id.rb_answer).performClick();
        frames();
        Fragment answers = fragment(a, ExpertAnswerFragment.class);
        assertEquals("[大棚黄瓜夜间温度多少合适, 小麦叶片发黄是什么原因]", column(answers.getView(), 2, R.id.tvTitle).toString());
        assertEquals("[未回答, 已回答]", column(answers.getView(), 2, R.id.tvName).toString());

        ((EditText) answers.getView().findViewById(R.id.et_search_input)).setText("小麦");
        answers.getView().findViewById(R.id.btn_search).performClick();
        assertEquals("[小麦叶片发黄是什么原因]", column(answers.getView(), 1, R.id.tvTitle).toString());
    }
}

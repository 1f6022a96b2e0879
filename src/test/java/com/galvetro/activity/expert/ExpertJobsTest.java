package com.galvetro.activity.expert;

import static com.galvetro.AppDriver.click;
import static com.galvetro.AppDriver.column;
import static com.galvetro.AppDriver.rows;
import static com.galvetro.AppDriver.texts;
import static com.galvetro.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvetro.AppDriver;
import com.galvetro.R;
import com.galvetro.activity.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpertJobsTest {
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    private static Activity open(Class<? extends Activity> screen) {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @Test
    public void browseExpertsByStateAndName() {
        Activity a = open(ExpertListActivity.class);
        assertEquals("[王建农, 张秀兰, 陈思远, 赵德明]", column(a.getWindow().getDecorView(), 4, R.id.tv_expert_name).toString());

        a.findViewById(R.id.tv_state).performClick();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "在线");
        assertEquals("[王建农, 陈思远]", column(a.getWindow().getDecorView(), 2, R.id.tv_expert_name).toString());

        EditText search = a.findViewById(R.id.et_search_input);
        search.setText("陈");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("[陈思远]", column(a.getWindow().getDecorView(), 1, R.id.tv_expert_name).toString());
    }

    @Test
    public void expertProfileShowsInfoAndAnsweredQuestions() {
        Activity list = open(ExpertListActivity.class);
        column(list.getWindow().getDecorView(), 4, R.id.tv_expert_name);
        click(list.getWindow().getDecorView(), "王建农");
        Activity a = AppDriver.start(shadowOf(list).getNextStartedActivity());

        waitFor(() -> texts(a.getWindow().getDecorView()).contains("研究员"), 10000);
        List<String> shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("　　长期从事小麦高产栽培与节水技术研究。") && shown.contains("关注"));
        assertEquals("[小麦叶片发黄是什么原因]", column(a.getWindow().getDecorView(), 1, R.id.tv_title_answer).toString());
    }

    @Test
    public void followingAFieldOrAnExpertAsksToLogInFirst() {
        Activity a = open(ExpertListActivity.class);
        column(a.getWindow().getDecorView(), 4, R.id.tv_expert_name);
        a.findViewById(R.id.care_group).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}

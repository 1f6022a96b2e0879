/*
 * Drives the older community screens against the backend replacement. CommunityFragment is hosted
 * in a bare FragmentActivity, and the test follows the grid tap into the industry's list. The
 * settings screen's two grids swap a community, and the new order must still show on screens
 * opened afterwards. The wrapper screens must host the right fenlenix fragment and open the user's
 * own list from the "我的" button. The grids are read from their adapters' Community items, so order
 * checks do not depend on which cells are laid out.
 */
package com.galvetro.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;

import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity.MyAgriculturalConditionActivity;
import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.fragment.AgriculturalConditionFragment;
import com.fenlenix.agriculturaltechnologycloud.log.activity.MyUpdateLogActivity;
import com.fenlenix.agriculturaltechnologycloud.log.fragment.LogFragment;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.MyQuestionOrAnswerActivity;
import com.galvetro.AppDriver;
import com.galvetro.R;
import com.galvetro.activity.main.AgriAskActivity;
import com.galvetro.activity.main.MyAgriAskActivity;
import com.galvetro.activity.main.ServiceLogActivity;
import com.galvetro.activity.team.MyAnswerActivity;
import com.galvetro.fragment.main.CommunityFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The older community screens (industry grid, community list and settings) and the wrappers of the fenlenix parts. */
@RunWith(RobolectricTestRunner.class)
public class OldCommunityJobsTest {
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Test
    public void industryGridOpensTheCommunityOfAnIndustryWithItsExpertSays() {
        // commitNow attaches the fragment at once, so getView is not null below. The tab is marked
        // visible before the test waits for its grid to fill.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommunityFragment tab = new CommunityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        GridView industries = tab.getView().findViewById(R.id.gv_class);
        AppDriver.waitShown(industries, "粮食");

        // This taps position 0 without a cell view, and the host then holds the intent for the
        // list, which next() starts.
        industries.performItemClick(null, 0, 0);
        Activity list = AppDriver.next(host);
        assertTrue(AppDriver.texts(list.getWindow().getDecorView()).contains("粮食"));
        View says = list.findViewById(R.id.recycler_view);
        AppDriver.waitShown(says, "王建农");
        // The says list shows one author and leaves out another, so it is narrowed to the chosen
        // industry.
        assertFalse(AppDriver.texts(says).contains("陈思远"));
    }

    @Test
    public void communitySettingMovesAnOtherCommunityIntoTheShownOnes() {
        Activity setting = AppDriver.open(CommunitySettingActivity.class);
        GridView shown = setting.findViewById(R.id.gv_class);
        GridView others = setting.findViewById(R.id.gv_class_other);
        // Shown has eight entries to start with: 肉鸡 at 6 and 其他 last at 7. Others starts with 小麦1.
        assertEquals("小麦", name(shown, 0));
        assertEquals("肉鸡", name(shown, 6));
        assertEquals("其他", name(shown, 7));
        assertEquals("小麦1", name(others, 0));

        // Moving others[0] into shown puts 小麦1 at index 6 and sends 肉鸡 back to others, while 其他
        // keeps index 7.
        others.performItemClick(null, 0, 0);
        assertEquals("小麦1", name(shown, 6));
        assertEquals("其他", name(shown, 7));
        assertTrue(names(others).contains("肉鸡"));
        assertFalse(names(others).contains("小麦1"));
        List<Intent> sent = shadowOf(setting.getApplication()).getBroadcastIntents();
        // The last broadcast the app sent must carry sign=refresh, which is how other screens
        // learn of the change.
        assertEquals("refresh", sent.get(sent.size() - 1).getStringExtra("sign"));

        // kept: the other communities screen and the settings opened again show the new order
        GridView all = AppDriver.open(OtherCommunityActivity.class).findViewById(R.id.gv_class_other);
        assertTrue(names(all).contains("肉鸡"));
        assertFalse(names(all).contains("小麦1"));
        // A fresh settings screen shows the same order, so the move was stored and not held in the
        // first screen only.
        assertEquals("小麦1", name(AppDriver.open(CommunitySettingActivity.class).findViewById(R.id.gv_class), 6));
    }

    @Test
    public void wrappersShowTheirPartAndOpenTheUsersOwnList() {
        Activity ask = AppDriver.open(AgriAskActivity.class);
        assertTrue(AppDriver.texts(ask.getWindow().getDecorView()).contains("农技问答"));
        AppDriver.click(ask.getWindow().getDecorView(), "我的");
        Intent mine = shadowOf(ask).getNextStartedActivity();
        assertEquals(MyQuestionOrAnswerActivity.class.getName(), mine.getComponent().getClassName());
        // The question list opens with the title extra set to "我的问题".
        assertEquals("我的问题", mine.getStringExtra("title"));

        FragmentActivity report = (FragmentActivity) AppDriver.open(MyAgriAskActivity.class);
        // The fragment at index 0 is the hosted part, checked by its type.
        assertTrue(report.getSupportFragmentManager().getFragments().get(0) instanceof AgriculturalConditionFragment);
        AppDriver.click(report.getWindow().getDecorView(), "我的");
        assertEquals(MyAgriculturalConditionActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());

        FragmentActivity log = (FragmentActivity) AppDriver.open(ServiceLogActivity.class);
        assertTrue(AppDriver.texts(log.getWindow().getDecorView()).contains("服务日志"));
        assertTrue(log.getSupportFragmentManager().getFragments().get(0) instanceof LogFragment);
        AppDriver.click(log.getWindow().getDecorView(), "我的");
        Intent myLogs = shadowOf(log).getNextStartedActivity();
        assertEquals(MyUpdateLogActivity.class.getName(), myLogs.getComponent().getClassName());
        // The log list opens with isMy set, which marks it as the user's own logs.
        assertTrue(myLogs.getBooleanExtra("isMy", false));
    }

    @Test
    public void myAnswersAskTheReplacementForTheUsersAnswers() {
        AppDriver.login();
        // The count is taken after login and before the screen opens, so the wait at 723 needs a
        // new request from this screen.
        int asked = AppDriver.calls("mobile/getMyAnswerlistPage");
        Activity answers = AppDriver.open(MyAnswerActivity.class);
        assertTrue(AppDriver.texts(answers.getWindow().getDecorView()).contains("我的回答"));
        AppDriver.waitFor(() -> AppDriver.calls("mobile/getMyAnswerlistPage") > asked, 10000);
        // The loading group must be hidden once the response has been handled.
        AppDriver.waitFor(() -> answers.findViewById(R.id.group_loading).getVisibility() == View.GONE, 10000);
    }

    /**
     * Every adapter item is listed in order by index up to getCount, including items whose cells
     * are not laid out.
     */
    private static List<String> names(GridView grid) {
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(name(grid, i));
        }
        return names;
    }

    /**
     * The cast requires that both grids' adapters hold Community items.
     */
    private static String name(GridView grid, int i) {
        return ((com.galvetro.litepal.Community) grid.getAdapter().getItem(i)).getName();
    }

}

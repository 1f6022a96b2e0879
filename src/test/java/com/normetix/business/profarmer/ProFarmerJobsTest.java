/*
 * Drives the farmer-application screens end to end under Robolectric, with AppDriver standing in
 * for the user and its server holding the submitted data. Each test logs in and opens the entry
 * screen through entry(). It then reaches a form through form(), types into it with fill(),
 * chooses options with pick() and sends it with submitted(). The test checks the backend's copy
 * with stored() and then reopens the same form from the same entry screen to see what it reads
 * back. The helpers find views by their shown text or by walking the window's view tree, so the
 * order of fields on screen matters.
 */
package com.normetix.business.profarmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.galvetro.AppDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normetix.apt.LPRouter;
import com.normetix.base.application.NormetixApp;
import com.normetix.business.location.tool.LocationTool;
import com.normetix.business.profarmer.view.ProApplyEntryActivity;
import com.normetix.business.profarmer.view.ProApplyPhoneListActivity;
import com.normetix.business.profarmer.view.ProApplyStatementActivity;
import com.normetix.business.profarmer.view.ProApplyTypeListActivity;
import com.normetix.business.profarmer.view.ProfessionApplyNewActivity;
import com.normetix.business.profarmer.view.StartUpAndPovertyFarmerApplyActivity;
import com.normetix.business.profarmer.view.TrainExperienceActivity;
import com.normetix.business.profarmer.view.YoungFarmerApplyDetailNewActivity;
import com.normetix.business.profarmer.view.YoungFarmerApplyNewActivity;
import com.normetix.common.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The home grid's 云上智农: farmer applications, against the normetix gateway. */
@RunWith(RobolectricTestRunner.class)
public class ProFarmerJobsTest {
    /**
     * Runs once before any test in this class; the tests later reach the same backend through
     * AppDriver.server(), in stored() and in the last test's lock.
     */
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    /**
     * Walks the tree depth-first, visiting children in index order, so the list holds EditTexts in
     * layout order; fill() relies on that order.
     */
    private static void fields(View v, List<EditText> out) {
        if (v instanceof EditText) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                fields(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Builds a fresh list on every call; fill() calls it once per text, so the tree is walked
     * again for each field.
     */
    private static List<EditText> fields(Activity a) {
        List<EditText> out = new ArrayList<>();
        fields(a.getWindow().getDecorView(), out);
        return out;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The logged-in user's 云上智农 entry, opened from the home grid. */
    private static Activity entry() {
        AppDriver.login();
        // The login must have taken effect before the home screen starts, or the grid would be
        // built for a guest.
        AppDriver.waitFor(() -> !NormetixApp.getAppComponent().getUserInfo().isGuest(), 15000);
        Activity main = AppDriver.launch();
        // The grid item may appear only after loading, so clicking it at once could find nothing.
        AppDriver.waitFor(() -> AppDriver.find(root(main), "云上智农") != null, 15000);
        AppDriver.click(root(main), "云上智农");
        return AppDriver.next(main, ProApplyEntryActivity.class);
    }

    /**
     * Always starts from the entry screen's declare card, so a test can call it again with the
     * same entry to reopen a form it already submitted.
     */
    private static Activity form(Activity entry, String type, Class<? extends Activity> screen) {
        entry.findViewById(R.id.card_declare).performClick();
        Activity types = AppDriver.next(entry, ProApplyTypeListActivity.class);
        AppDriver.click(root(types), type);
        Activity form = AppDriver.next(types, screen);
        // Waiting for the submit button keeps the test from typing into a form whose layout is not
        // there yet.
        AppDriver.waitShown(root(form), "提交");
        return form;
    }

    /**
     * Texts go to EditTexts by position: fill(form, name, id, phone) sets fields 0, 1 and 2. A
     * text with no matching field makes get(i) throw IndexOutOfBoundsException.
     */
    private static void fill(Activity form, String... texts) {
        for (int i = 0; i < texts.length; i++) {
            fields(form).get(i).setText(texts[i]);
        }
    }

    /** Opens the row's picker and chooses one item on each of its levels. */
    private static void pick(Activity form, String row, String... items) {
        AppDriver.click(root(form), row);
        // Takes whatever dialog was shown last, so the row click must be what opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = findList(dialog.getWindow().getDecorView());
        for (String item : items) {
            // A one-element array, because the lambda below cannot assign a local variable. For
            // pick(form, "从事产业", "种植业", "蔬菜"), the second pass waits until the list has been
            // refilled with a level that contains 蔬菜.
            int[] at = {-1};
            AppDriver.waitFor(() -> {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    if (item.equals(list.getAdapter().getItem(i))) {
                        at[0] = i;
                        return true;
                    }
                }
                return false;
            }, 10000);
            // Clicks with no row view, using the index as both position and id.
            list.performItemClick(null, at[0], at[0]);
        }
        // Choosing on the last level is expected to close the picker; the next step waits for
        // that.
        AppDriver.waitFor(() -> !dialog.isShowing(), 10000);
    }

    /**
     * Returns the first ListView found depth-first, or null if the tree has none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void submitted(Activity form) {
        AppDriver.click(root(form), "提交");
        // Success is judged only by the latest toast, so a later toast would hide this one.
        AppDriver.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 15000);
    }

    /**
     * Scans the stored applications and returns the first one whose declareType matches; if none
     * matches, it fails the test.
     */
    private static JsonObject stored(int declareType) {
        for (JsonElement e : AppDriver.server().data().getAsJsonObject("normetix").getAsJsonArray("applications")) {
            if (e.getAsJsonObject().get("declareType").getAsInt() == declareType) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no application of type " + declareType);
    }

    @Test
    public void professionApplicationSubmittedShowsWhenReadBack() {
        Activity entry = entry();
        Activity form = form(entry, "生产经营型", ProfessionApplyNewActivity.class);
        AppDriver.click(root(form), "提交");
        // Submitting the empty form must stop at the name check before fill() supplies the three
        // fields.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        fill(form, "张农", "370102199001011234", "13800000001");
        submitted(form);
        // The submitted application of type 2 is stored with declareStatus 5.
        assertEquals(5, stored(2).get("declareStatus").getAsInt());
        Activity again = form(entry, "生产经营型", ProfessionApplyNewActivity.class);
        // Reopening the form must load the saved ID number and show the submitted state.
        AppDriver.waitShown(root(again), "370102199001011234");
        AppDriver.waitShown(root(again), "已提交");
    }

    @Test
    public void youngFarmerApplicationIsSubmittedWithItsSecondStep() {
        Activity entry = entry();
        Activity step1 = form(entry, "现代青年农场主", YoungFarmerApplyNewActivity.class);
        fill(step1, "李青", "370102199202021234", "13800000001");
        pick(step1, "文化程度", "大专及以上");
        AppDriver.click(root(step1), "提交");
        Activity step2 = AppDriver.next(step1, YoungFarmerApplyDetailNewActivity.class);
        // The first step is already stored with declareStatus 4 while the second step is still
        // open. After the second step it must reach 5, as checked below.
        assertEquals(4, stored(1).get("declareStatus").getAsInt());
        AppDriver.waitShown(root(step2), "李青");
        AppDriver.click(root(step2), "提交");
        assertEquals("请填写农场名称", ShadowToast.getTextOfLatestToast());
        fill(step2, "青禾农场", "120");
        submitted(step2);
        JsonObject a = stored(1);
        assertEquals("大专及以上", a.get("educationName").getAsString());
        assertEquals("青禾农场", a.getAsJsonObject("detail").get("farmName").getAsString());
        assertEquals(5, a.get("declareStatus").getAsInt());
        Activity again = form(entry, "现代青年农场主", YoungFarmerApplyNewActivity.class);
        AppDriver.waitShown(root(again), "已提交");
    }

    @Test
    public void startUpApplicationKeepsItsIndustryAndPlace() {
        Activity entry = entry();
        Activity form = form(entry, "返乡创业青年农场主", StartUpAndPovertyFarmerApplyActivity.class);
        fill(form, "王创", "370102199303031234", "13800000001");
        pick(form, "从事产业", "种植业", "蔬菜");
        pick(form, "产业所在地", "山东省", "济南市", "历城区");
        submitted(form);
        assertEquals("12", stored(7).get("industryInfoId").getAsString());
        Activity again = form(entry, "返乡创业青年农场主", StartUpAndPovertyFarmerApplyActivity.class);
        // The picked place reads back as its three levels joined by single spaces.
        AppDriver.waitShown(root(again), "山东省 济南市 历城区");
        AppDriver.waitShown(root(again), "蔬菜");
    }

    @Test
    public void statementLeadsToTheTypesAndTheOfficePhonesAreListed() {
        Activity entry = entry();
        entry.findViewById(R.id.btn_confirm).performClick();
        Activity statement = AppDriver.next(entry, ProApplyStatementActivity.class);
        AppDriver.click(root(statement), "同意并申报");
        AppDriver.next(statement, ProApplyTypeListActivity.class);
        // The location is set before the phone list opens, and the two tests expect different
        // numbers for the two locations.
        LocationTool.getDefault().setNormetixLocation("山东省", "济南市", "历城区");
        entry.findViewById(R.id.txt_web_link).performClick();
        Activity phones = AppDriver.next(entry, ProApplyPhoneListActivity.class);
        AppDriver.waitShown(root(phones), "0531-00000002");
        AppDriver.click(root(phones), "0531-00000002");
        // Tapping a number must start a dial intent carrying a tel: URI for that number.
        Intent dial = shadowOf(phones).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0531-00000002", dial.getDataString());
    }

    @Test
    public void oneOfficePhoneIsShownAloneWithItsCallButton() {
        Activity entry = entry();
        LocationTool.getDefault().setNormetixLocation("山东省", "青岛市", "黄岛区");
        entry.findViewById(R.id.txt_web_link).performClick();
        Activity phones = AppDriver.next(entry, ProApplyPhoneListActivity.class);
        AppDriver.waitShown(root(phones), "0531-00000001");
        assertFalse(AppDriver.texts(root(phones)).contains("0531-00000002"));
        AppDriver.click(root(phones), "呼叫");
        assertEquals("tel:0531-00000001", shadowOf(phones).getNextStartedActivity().getDataString());
    }

    @Test
    public void trainExperienceGoesBackToTheFormWithinSixtyCharacters() {
        Activity entry = entry();
        HashMap<String, Object> params = new HashMap<>();
        // Opens step two straight through the router, without going through step one.
        params.put("extra_type", 1);
        LPRouter.go(entry, "young_farmer_apply_detail_new", params);
        Activity step2 = AppDriver.next(entry, YoungFarmerApplyDetailNewActivity.class);
        AppDriver.waitShown(root(step2), "培训经历");
        AppDriver.click(root(step2), "培训经历");
        Activity train = AppDriver.next(step2, TrainExperienceActivity.class);
        assertTrue(AppDriver.texts(root(train)).contains("培训经历"));
        EditText text = train.findViewById(R.id.edit_info_content);
        // 61 NUL characters, each replaced by 训, make a text one character over the 60 limit; the
        // counter shows 61/60.
        text.setText(new String(new char[61]).replace('\0', '训'));
        assertEquals("61/60", ((android.widget.TextView) train.findViewById(R.id.txt_info_count)).getText().toString());
        AppDriver.click(root(train), "确定");
        assertEquals("最大字数为60", ShadowToast.getTextOfLatestToast());
        // An over-long text shows the toast and keeps the screen open.
        assertFalse(train.isFinishing());
        text.setText("2025年县青年农场主培训班");
        AppDriver.click(root(train), "确定");
        // A valid text finishes the screen, and step two must then show that text.
        assertTrue(train.isFinishing());
        AppDriver.waitShown(root(step2), "2025年县青年农场主培训班");
    }

    @Test
    public void genderPickedBeforeTheEarlierFilingArrivesIsSubmitted() {
        Activity entry = entry();
        Activity first = form(entry, "专业技能型", ProfessionApplyNewActivity.class);
        fill(first, "赵技", "370102199404041234", "13800000001");
        submitted(first);
        Activity again;
        // the replacement answers nothing meanwhile: the earlier filing arrives after the pick
        synchronized (AppDriver.server()) {
            again = form(entry, "专业技能型", ProfessionApplyNewActivity.class);
            pick(again, "性别", "女");
        }
        // Once the lock is released, the earlier filing's state must appear without wiping the
        // gender picked meanwhile.
        AppDriver.waitShown(root(again), "已提交");
        AppDriver.waitShown(root(again), "女");
        AppDriver.click(root(again), "提交");
        // The finish of the form is the sign that the second submission is done; the success toast
        // is not checked here.
        AppDriver.waitFor(again::isFinishing, 15000);
        // The gender picked before the late load is the value that reaches the stored type-3
        // application.
        assertEquals(2, stored(3).get("userGender").getAsInt());
    }
}

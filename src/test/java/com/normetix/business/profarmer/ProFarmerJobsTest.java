package com.normetix.business.profarmer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galvetro.AppDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normetix.base.application.NormetixApp;
import com.normetix.business.profarmer.view.ProApplyEntryActivity;
import com.normetix.business.profarmer.view.ProApplyTypeListActivity;
import com.normetix.business.profarmer.view.ProfessionApplyNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The home grid's 云上智农: farmer applications, against the normetix gateway. */
@RunWith(RobolectricTestRunner.class)
public class ProFarmerJobsTest {
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    private static Activity next(Activity from, Class<?> expected) {
        Intent[] intent = new Intent[1];
        AppDriver.waitFor(() -> {
            intent[0] = shadowOf(from).getNextStartedActivity();
            return intent[0] != null && intent[0].getComponent() != null && expected.getName().equals(intent[0].getComponent().getClassName());
        }, 15000);
        return AppDriver.start(intent[0]);
    }

    /** Clicks the nearest parent with a click listener of the shown text view with this text. */
    private static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void fields(View v, List<EditText> out) {
        if (v instanceof EditText) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                fields(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static List<EditText> fields(Activity a) {
        List<EditText> out = new ArrayList<>();
        fields(a.getWindow().getDecorView(), out);
        return out;
    }

    private static Activity professionForm(Activity entry) {
        entry.findViewById(com.normetix.common.R.id.card_declare).performClick();
        Activity types = next(entry, ProApplyTypeListActivity.class);
        click(types, "生产经营型");
        return next(types, ProfessionApplyNewActivity.class);
    }

    @Test
    public void professionApplicationSubmittedShowsWhenReadBack() {
        AppDriver.login();
        AppDriver.waitFor(() -> !NormetixApp.getAppComponent().getUserInfo().isGuest(), 15000);
        Activity main = AppDriver.launch();
        AppDriver.waitFor(() -> find(main.getWindow().getDecorView(), "云上智农") != null, 15000);
        click(main, "云上智农");
        Activity entry = next(main, ProApplyEntryActivity.class);
        Activity form = professionForm(entry);
        click(form, "提交");
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        List<EditText> fields = fields(form);
        fields.get(0).setText("张农");
        fields.get(1).setText("370102199001011234");
        fields.get(2).setText("13800000001");
        click(form, "提交");
        AppDriver.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 15000);
        JsonElement stored = AppDriver.server().data().getAsJsonObject("normetix").getAsJsonArray("applications").get(0);
        assertEquals("SUBMITTED", ((JsonObject) stored).get("declareStatus").getAsString());
        Activity again = professionForm(entry);
        AppDriver.waitFor(() -> "370102199001011234".equals(fields(again).get(1).getText().toString()), 15000);
    }
}

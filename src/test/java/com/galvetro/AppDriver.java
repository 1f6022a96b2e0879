package com.galvetro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvetro.activity.login.LoginActivity;
import com.galvetro.util.AppUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubserver.BackendServer;

/** Drives the app as a user would: the backend replacement, the launcher, waiting, texts, screenshots. */
public final class AppDriver {
    private static BackendServer server;

    private AppDriver() {
    }

    /** Starts the backend replacement once per JVM and points the app's clients at it. */
    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = BackendServer.start().useAsProxy();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** How many calls of this route reached the replacement so far. */
    public static int calls(String route) {
        synchronized (server()) {
            return java.util.Collections.frequency(server().requests, route);
        }
    }

    /** Runs the main looper (and real time for the app's threads) until the condition holds. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the launcher activity of the manifest, lets the splash finish and opens what it starts. */
    public static Activity launch() {
        return start(splashNext());
    }

    /** Starts the launcher activity of the manifest and returns the intent it starts when it is done. */
    public static Intent splashNext() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = start(launcher);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 15000);
        return next[0];
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the seeded user (stubserver/account.json) in through LoginActivity, as a user would. */
    public static Activity login() {
        return login("13800000001");
    }

    /** Logs a seeded user (password nj123456) in through LoginActivity by phone. */
    public static Activity login(String phone) {
        server();
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((TextView) login.findViewById(R.id.et_username)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText("nj123456");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> AppUtil.checkIsLogin(login, false), 10000);
        return login;
    }

    /** Starts a screen by its intent, with string extras given as name, value pairs. */
    public static Activity open(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(intent);
    }

    /** Starts the screen that this one asked for last. */
    public static Activity next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(a.getClass().getSimpleName() + " started nothing");
        }
        return start(intent);
    }

    /** The intent by which this screen asked for the given one, passing over its other requests (such as the permission dialog). */
    public static Intent started(Activity a, Class<? extends Activity> screen) {
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError(a.getClass().getSimpleName() + " did not start " + screen.getSimpleName());
    }

    /** Starts the screen of this class once this one has asked for it (waiting for the request). */
    public static Activity next(Activity a, Class<? extends Activity> screen) {
        Intent[] intent = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    intent[0] = i;
                    return true;
                }
            }
            return false;
        }, 15000);
        return start(intent[0]);
    }

    /** Waits as the user does, up to ten seconds: frames pass, so the screen lays out and scrolls what arrived. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return condition.getAsBoolean();
        }, 10000);
    }

    /** Waits until the view shows this text, letting frames pass so that lists lay out their rows. */
    public static void waitShown(View root, String text) {
        waitFor(() -> texts(root).contains(text));
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity a, String name) throws IOException {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File f = new File("target", name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Taps the shown text view with this text, or the clickable view it lies in, as a finger would,
     * and lets the main looper run. */
    public static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view, which must take the tap, and lets the main looper run what it posted. */
    public static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown row of a list whose texts hold this one, once the list shows it. */
    public static View row(ViewGroup list, String text) {
        waitFor(() -> texts(list).toString().contains(text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Lays a list out whole, as the screen's scroll view shows it, and returns the texts of its rows. */
    public static List<List<String>> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(texts(list.getChildAt(i)));
        }
        return out;
    }

    /** Waits until the list R.id.recycler_view under root holds count items; returns one text (by id) of each row. */
    public static List<String> column(View root, int count, int textId) {
        return column(root, textId, rows -> rows.size() == count);
    }

    /** Waits until one text (by id) of each row of the list R.id.recycler_view under root passes the test; returns them. */
    public static List<String> column(View root, int textId, Predicate<List<String>> until) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        List<String> out = new ArrayList<>();
        BooleanSupplier shown = () -> {
            out.clear();
            if (list.getAdapter() instanceof BaseQuickAdapter) {
                rows(list);
                for (int i = 0; i < ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size(); i++) {
                    out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
                }
            }
            return list.getAdapter() instanceof BaseQuickAdapter && until.test(out);
        };
        try {
            waitFor(shown, 10000);
        } catch (AssertionError e) {
            throw new AssertionError("the list shows " + out, e);
        }
        return out;
    }

    /** The success dialog (SuccessCustomDialog) once it shows; fails with the last message shown if none does. */
    public static Dialog successDialog() {
        try {
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure_dialog) != null, 10000);
        } catch (AssertionError e) {
            throw new AssertionError("no success dialog; last message: " + ShadowToast.getTextOfLatestToast(), e);
        }
        return ShadowDialog.getLatestDialog();
    }
}

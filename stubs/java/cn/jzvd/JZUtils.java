// Stand-in for JiaoZiVideoPlayer (cn.jzvd.JZUtils): activity lookup, saved play positions (per URL, in
// SharedPreferences), time text and the Wi-Fi check.
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

public class JZUtils {

    private static final String PREFS = "JZVD_PROGRESS";

    public static Activity scanForActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /** Positions under 5 s are stored as 0 (start from the beginning). */
    public static void saveProgress(Context context, Object url, long progress) {
        if (url == null) {
            return;
        }
        if (progress < 5000) {
            progress = 0;
        }
        // This stub has no Jzvd.SAVE_PROGRESS switch, so positions are always stored and read
        // back. The library's JZUtils returns without saving, and reads 0, when that switch is
        // false.
        prefs(context).edit().putLong("progress:" + url, progress).apply();
    }

    static long getSavedProgress(Context context, Object url) {
        return url == null ? 0 : prefs(context).getLong("progress:" + url, 0);
    }

    /** url null clears every saved position. */
    static void clearSavedProgress(Context context, Object url) {
        if (url == null) {
            prefs(context).edit().clear().apply();
        } else {
            prefs(context).edit().putLong("progress:" + url, 0).apply();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static String stringForTime(long timeMs) {
        if (timeMs <= 0 || timeMs >= 24L * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}

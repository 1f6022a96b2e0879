/*
 * Registers the home screen's request handlers on a BackendServer; they read and write the shared
 * data() JSON object that register seeds from home.json, where it also adds "signIns" if absent
 * and always starts "positions" empty. The sign-in check adds streak points to this year's records
 * that other handlers keep under "points". addNotice is how other parts queue notices, which
 * getNoticeList and noticeCount read back newest first, filtered by USER_ID.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The home screen's part of the backend replacement: daily sign-in (data() "signIns": userId -> dates),
 * the questionnaire, the update file and the APK it offers, last position per user, search over news and
 * videos, and notices (data() "notices").
 */
final class HomeApi {
    private HomeApi() {
    }

    static void register(BackendServer s) {
        JsonObject data = s.data();
        s.addSeeds(BackendServer.seed("home.json"));
        if (!data.has("signIns")) {
            data.add("signIns", new JsonObject());
        }
        data.add("positions", new JsonObject());

        s.on("mobile/IsTodaySignIn", r -> {
            Set<String> days = signIns(data, r.get("USER_ID"));
            LocalDate today = LocalDate.now();
            boolean signed = days.contains(today.toString());
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("code", "10");
            o.addProperty("TOTAL_INTEGRAL", String.valueOf(points(days) + stored(data, r.get("USER_ID"))));
            o.addProperty("CUMULNUM", String.valueOf(streak(days, signed ? today : today.minusDays(1))));
            o.addProperty("isTodaySignIn", signed ? "Y" : "N");
            return o;
        });
        s.on("mobile/InsertSignIn", r -> {
            String user = r.get("USER_ID");
            if (user == null || user.isEmpty()) {
                return fail("no user");
            }
            JsonObject all = data.getAsJsonObject("signIns");
            if (!all.has(user)) {
                all.add(user, new JsonArray());
            }
            JsonPrimitive today = new JsonPrimitive(LocalDate.now().toString());
            if (all.getAsJsonArray(user).contains(today)) {
                return fail("already signed in today");
            }
            all.getAsJsonArray(user).add(today);
            return BackendServer.ok(new JsonObject());
        });
        s.on("mobile/questionnaire", r -> {
            JsonObject q = data.getAsJsonObject("questionnaire").deepCopy();
            q.addProperty("todayDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return BackendServer.ok(q);
        });
        s.on("NJ_Stnet/static/apk/version.xml", r -> {
            JsonObject a = data.getAsJsonObject("apk");
            String version = a.get("version").getAsString();
            if (!a.has("url") || !a.get("url").getAsString().endsWith("njh-" + version + ".apk")) {
                a.addProperty("url", "http://upload.example/NJ_Upload/"
                        + s.store("njh-" + version + ".apk", ("APK " + version).getBytes(StandardCharsets.UTF_8)));
            }
            return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<info>\n  <version>" + a.get("version").getAsString()
                    + "</version>\n  <url>" + a.get("url").getAsString() + "</url>\n  <description>"
                    + a.get("description").getAsString() + "</description>\n</info>\n";
        });
        s.on("mobile/updateProXY", r -> {
            String user = r.get("USER_ID");
            if (user == null || user.isEmpty() || r.get("LOCATIONX") == null || r.get("LOCATIONY") == null) {
                return fail("no user or position");
            }
            JsonObject p = new JsonObject();
            p.addProperty("LOCATIONX", r.get("LOCATIONX"));
            p.addProperty("LOCATIONY", r.get("LOCATIONY"));
            data.getAsJsonObject("positions").add(user, p);
            return BackendServer.ok(new JsonObject());
        });
        s.on("mobile/contentQueryList", r -> {
            String[] words = String.valueOf(r.get("titleQuery")).trim().split("\\s+");
            JsonArray found = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("news")) {
                JsonObject n = e.getAsJsonObject();
                if (matches(n, words)) {
                    JsonObject row = n.deepCopy();
                    row.addProperty("CTYPE", "科技资讯");
                    found.add(row);
                }
            }
            if (data.has("videos")) {
                for (JsonElement e : data.getAsJsonArray("videos")) {
                    JsonObject v = e.getAsJsonObject();
                    if (matches(v, words)) {
                        JsonObject row = v.deepCopy();
                        row.addProperty("CTYPE", "科技宝典");
                        found.add(row);
                    }
                }
            }
            return BackendServer.ok(BackendServer.page(found, r));
        });
        s.on("mobile/getNoticeList", r -> {
            JsonArray mine = notices(data, r.get("USER_ID"), false);
            JsonObject page = BackendServer.page(mine, r);
            page.add("noticeList", page.remove("dataList"));
            return BackendServer.ok(page);
        });
        s.on("mobile/noticeCount", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("noticeCount", notices(data, r.get("USER_ID"), true).size());
            return BackendServer.ok(o);
        });
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("code", "20");
        o.addProperty("msg", message);
        return o;
    }

    private static Set<String> signIns(JsonObject data, String user) {
        Set<String> days = new HashSet<>();
        JsonObject all = data.getAsJsonObject("signIns");
        if (user != null && all.has(user)) {
            for (JsonElement d : all.getAsJsonArray(user)) {
                days.add(d.getAsString());
            }
        }
        return days;
    }

    /** Consecutive signed days ending on the given day. */
    private static int streak(Set<String> days, LocalDate last) {
        int n = 0;
        while (days.contains(last.minusDays(n).toString())) {
            n++;
        }
        return n;
    }

    /** The sign-in rule: day n of a run earns n points, from the 8th day on 8 a day. */
    private static int points(Set<String> days) {
        int total = 0;
        for (String d : days) {
            total += Math.min(8, streak(days, LocalDate.parse(d)));
        }
        return total;
    }

    /** The points of this year's records that other parts keep in data() "points" (shares, boxes). */
    private static int stored(JsonObject data, String user) {
        int sum = 0;
        JsonElement list = data.has("points") && user != null ? data.getAsJsonObject("points").get(user) : null;
        for (JsonElement e : list == null ? new JsonArray() : list.getAsJsonArray()) {
            JsonObject rec = e.getAsJsonObject();
            if (rec.has("CREATEDATE") && rec.get("CREATEDATE").getAsString().startsWith(String.valueOf(LocalDate.now().getYear()))) {
                sum += Integer.parseInt(rec.get("INTEGRAL").getAsString());
            }
        }
        return sum;
    }

    private static boolean matches(JsonObject item, String[] words) {
        String title = item.has("TITLE") ? item.get("TITLE").getAsString() : "";
        for (String w : words) {
            if (!title.contains(w)) {
                return false;
            }
        }
        return true;
    }

    /** A new unread notice for a user: NTYPE 1 an expert answered their question, 2 a question asked of
     * them; NAME is the other person. */
    static void addNotice(JsonObject data, String user, String type, String problemId, String name) {
        JsonArray all = data.getAsJsonArray("notices");
        JsonObject n = new JsonObject();
        n.addProperty("USER_ID", user);
        n.addProperty("ID", "n" + (all.size() + 1));
        n.addProperty("ProblemID", problemId);
        n.addProperty("STATE", "N");
        n.addProperty("NAME", name);
        n.addProperty("NTYPE", type);
        n.addProperty("CREATEDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        all.add(n);
    }

    private static JsonArray notices(JsonObject data, String user, boolean unreadOnly) {
        JsonArray mine = new JsonArray();
        JsonArray all = data.getAsJsonArray("notices");
        for (int i = all.size() - 1; i >= 0; i--) { // kept oldest first, listed newest first
            JsonObject n = all.get(i).getAsJsonObject();
            if (n.get("USER_ID").getAsString().equals(user) && (!unreadOnly || "N".equals(n.get("STATE").getAsString()))) {
                mine.add(n);
            }
        }
        return mine;
    }
}

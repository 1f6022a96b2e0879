package stubserver;

import static stubserver.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The personal-centre part of the backend replacement: the sign-in calendar (reading the sign-ins
 * that home's InsertSignIn keeps in data() "signIns": userId -> ["yyyy-MM-dd"]), gift boxes, points
 * (data() "points": userId -> records), invite codes and the users registered with them, and the
 * older community screens' list of the experts' posts by industry, and the users' feedback (data() "feedbacks").
 * Points follow the app's rules (Model.List_Ruler_Content): the n-th day of a sign-in streak gives n
 * points, 8 from the 8th day on; a share 5; a user registered with one's invite code 50; the boxes
 * of 7, 14, 21 days and the whole month 10, 20, 30 and 40; points count within the current year.
 */
final class PersonalApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] BOXES = {"silver", "golden", "brown", "blue"};

    private final BackendServer s;

    private PersonalApi(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        PersonalApi p = new PersonalApi(s);
        s.on("mobile/getPersonalSignIn", p::personalSignIn);
        s.on("mobile/getTotalCumulnum", r -> p.starOf(false));
        s.on("mobile/getMaxCumulnum", r -> p.starOf(true));
        s.on("mobile/getAward", p::award);
        s.on("mobile/integrallist", p::ranking);
        s.on("mobile/myIntegrallist", r -> BackendServer.ok(BackendServer.page(p.records(r.get("USER_ID")), r)));
        s.on("mobile/addJoyResource", r -> p.addPoints(r.get("USER_ID"), 5, "分享资源", null));
        s.on("mobile/inviteCode", r -> BackendServer.obj("INVITECODE", new com.google.gson.JsonPrimitive(p.inviteCode(r.get("USER_ID")))));
        s.on("mobile/InviteUserinfolist", r -> BackendServer.ok(BackendServer.obj("dataList", p.invited(r.get("USER_ID")))));
        s.on("mobile/CommunityProSaylist", p::communitySays);
        s.on("mobile/addFeedBack", p::addFeedBack);
    }

    private JsonObject map(String key) {
        if (!s.data().has(key)) {
            s.data().add(key, new JsonObject());
        }
        return s.data().getAsJsonObject(key);
    }

    private JsonArray users() {
        return s.data().has("users") ? s.data().getAsJsonArray("users") : new JsonArray();
    }

    private static JsonObject fail() {
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("code", "20");
        return r;
    }

    /** The days a user signed in, in order. */
    private TreeSet<LocalDate> signIns(String userId) {
        TreeSet<LocalDate> days = new TreeSet<>();
        JsonElement list = map("signIns").get(userId == null ? "" : userId);
        if (list != null) {
            for (JsonElement d : list.getAsJsonArray()) {
                days.add(LocalDate.parse(d.getAsString()));
            }
        }
        return days;
    }

    /** Days of the streak that ends today, or yesterday when today is not signed yet. */
    private int streak(String userId) {
        TreeSet<LocalDate> days = signIns(userId);
        LocalDate d = days.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        for (; days.contains(d); d = d.minusDays(1)) {
            n++;
        }
        return n;
    }

    private int signedThisMonth(String userId) {
        int n = 0;
        for (LocalDate d : signIns(userId)) {
            n += d.getYear() == LocalDate.now().getYear() && d.getMonth() == LocalDate.now().getMonth() ? 1 : 0;
        }
        return n;
    }

    /** The box record of this colour given this month, or null. */
    private JsonObject box(String userId, String colour) {
        JsonElement list = map("points").get(userId);
        String month = LocalDate.now().toString().substring(0, 7);
        if (list != null) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject rec = e.getAsJsonObject();
                if (colour.equals(str(rec, "CTYPE")) && str(rec, "CREATEDATE").startsWith(month)) {
                    return rec;
                }
            }
        }
        return null;
    }

    private Object personalSignIn(BackendServer.Request r) {
        String userId = r.get("USER_ID");
        JsonArray dates = new JsonArray();
        for (LocalDate d : signIns(userId)) {
            if (d.getYear() == LocalDate.now().getYear() && d.getMonth() == LocalDate.now().getMonth()) {
                dates.add(BackendServer.obj("date", new com.google.gson.JsonPrimitive(d.toString())));
            }
        }
        JsonObject data = BackendServer.obj("dateList", dates);
        data.addProperty("todayDate", LocalDateTime.now().format(TIME));
        for (String colour : BOXES) {
            data.addProperty(colour, box(userId, colour) == null ? "N" : "Y");
        }
        JsonObject reply = BackendServer.ok(data);
        reply.addProperty("CUMULNUM", String.valueOf(streak(userId)));
        return reply;
    }

    /** The user with the longest current streak, or with the most sign-ins. */
    private Object starOf(boolean byStreak) {
        JsonObject best = null;
        int most = 0;
        for (JsonElement e : users()) {
            JsonObject u = e.getAsJsonObject();
            int n = byStreak ? streak(str(u, "userId")) : signIns(str(u, "userId")).size();
            if (n > most) {
                most = n;
                best = u;
            }
        }
        JsonObject data = new JsonObject();
        if (best != null) {
            data.addProperty("NAME", str(best, "name"));
            data.addProperty("IMGURL", str(best, "headImgUrl"));
            data.addProperty(byStreak ? "CUMULNUM" : "loginCount", String.valueOf(most));
        }
        return BackendServer.ok(data);
    }

    /** A gift box: once a month per colour, when this month's sign-ins reach its days. */
    private Object award(BackendServer.Request r) {
        String userId = r.get("USER_ID");
        String colour = r.get("CTYPE");
        int i = java.util.Arrays.asList(BOXES).indexOf(colour);
        int need = i == 3 ? LocalDate.now().lengthOfMonth() : 7 * (i + 1);
        if (i < 0 || signedThisMonth(userId) < need || box(userId, colour) != null) {
            return fail();
        }
        return addPoints(userId, 10 * (i + 1), "签到宝箱", colour);
    }

    /** A user's feedback (FeedBackActivity): kept with its user and time. */
    private Object addFeedBack(BackendServer.Request r) {
        if (r.get("USER_ID") == null || r.get("USER_ID").isEmpty() || r.get("Content") == null || r.get("Content").trim().isEmpty()) {
            return fail();
        }
        JsonObject f = new JsonObject();
        f.addProperty("USER_ID", r.get("USER_ID"));
        f.addProperty("Content", r.get("Content"));
        f.addProperty("CREATEDATE", LocalDateTime.now().format(TIME));
        if (!s.data().has("feedbacks")) {
            s.data().add("feedbacks", new JsonArray());
        }
        s.data().getAsJsonArray("feedbacks").add(f);
        return BackendServer.ok(new JsonObject());
    }

    private Object addPoints(String userId, int points, String type, String colour) {
        if (userId == null || userId.isEmpty()) {
            return fail();
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("INTEGRAL", String.valueOf(points));
        rec.addProperty("INTEGRAL_TYPE_NAME", type);
        rec.addProperty("CREATEDATE", LocalDateTime.now().format(TIME));
        if (colour != null) {
            rec.addProperty("CTYPE", colour);
        }
        if (!map("points").has(userId)) {
            map("points").add(userId, new JsonArray());
        }
        map("points").getAsJsonArray(userId).add(rec);
        return BackendServer.ok(rec);
    }

    /** A user's point records of this year, newest first: stored ones, sign-ins and invited users. */
    private JsonArray records(String userId) {
        List<JsonObject> all = new ArrayList<>();
        JsonElement stored = map("points").get(userId == null ? "" : userId);
        if (stored != null) {
            for (JsonElement e : stored.getAsJsonArray()) {
                all.add(e.getAsJsonObject());
            }
        }
        LocalDate prev = null;
        int day = 0;
        for (LocalDate d : signIns(userId)) {
            day = prev != null && prev.plusDays(1).equals(d) ? day + 1 : 1;
            prev = d;
            all.add(record(Math.min(day, 7) + (day > 7 ? 1 : 0), "签到", d + " 00:00:00"));
        }
        for (JsonElement e : invited(userId)) {
            all.add(record(50, "成功邀请注册", str(e.getAsJsonObject(), "CREATEDATE")));
        }
        String year = String.valueOf(LocalDate.now().getYear());
        all.removeIf(rec -> !str(rec, "CREATEDATE").startsWith(year));
        all.sort((a, b) -> str(b, "CREATEDATE").compareTo(str(a, "CREATEDATE")));
        JsonArray out = new JsonArray();
        all.forEach(out::add);
        return out;
    }

    private static JsonObject record(int points, String type, String date) {
        JsonObject rec = new JsonObject();
        rec.addProperty("INTEGRAL", String.valueOf(points));
        rec.addProperty("INTEGRAL_TYPE_NAME", type);
        rec.addProperty("CREATEDATE", date);
        return rec;
    }

    private int total(String userId) {
        int sum = 0;
        for (JsonElement e : records(userId)) {
            sum += Integer.parseInt(str(e.getAsJsonObject(), "INTEGRAL"));
        }
        return sum;
    }

    /** The ranking (of the city CITY when given) and the user's own total and ranks. */
    private Object ranking(BackendServer.Request r) {
        String city = r.get("CITY");
        String userId = r.get("USER_ID");
        List<JsonObject> rows = new ArrayList<>();
        int mine = total(userId);
        int pno = 1;
        int cno = 1;
        String ucity = "";
        for (JsonElement e : users()) {
            if (userId != null && userId.equals(str(e.getAsJsonObject(), "userId"))) {
                ucity = str(e.getAsJsonObject(), "city");
            }
        }
        if (r.get("UCITY") != null && !r.get("UCITY").isEmpty()) {
            ucity = r.get("UCITY");
        }
        for (JsonElement e : users()) {
            JsonObject u = e.getAsJsonObject();
            int t = total(str(u, "userId"));
            pno += t > mine ? 1 : 0;
            cno += t > mine && ucity.equals(str(u, "city")) ? 1 : 0;
            if (city == null || city.isEmpty() || city.equals(str(u, "city"))) {
                JsonObject row = new JsonObject();
                row.addProperty("NAME", str(u, "name"));
                row.addProperty("TOTAL_INTEGRAL", String.valueOf(t));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Integer.parseInt(str(b, "TOTAL_INTEGRAL")) - Integer.parseInt(str(a, "TOTAL_INTEGRAL")));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject info = new JsonObject();
        info.addProperty("TOTAL_INTEGRAL", String.valueOf(mine));
        info.addProperty("PNO", String.valueOf(pno));
        info.addProperty("CNO", String.valueOf(cno));
        JsonObject data = BackendServer.obj("dataList", list);
        data.add("userIntergralInfo", info);
        return BackendServer.ok(data);
    }

    /** The user's invite code, given on first asking. */
    private String inviteCode(String userId) {
        JsonObject codes = map("inviteCodes");
        if (!codes.has(userId)) {
            codes.addProperty(userId, String.valueOf(100001 + codes.size()));
        }
        return codes.get(userId).getAsString();
    }

    /** The users registered with the user's invite code. */
    private JsonArray invited(String userId) {
        JsonArray out = new JsonArray();
        JsonElement code = map("inviteCodes").get(userId == null ? "" : userId);
        for (JsonElement e : code == null ? new JsonArray() : users()) {
            JsonObject u = e.getAsJsonObject();
            if (code.getAsString().equals(str(u, "INVITECODE"))) {
                JsonObject row = new JsonObject();
                row.addProperty("NAME", str(u, "name"));
                row.addProperty("city", str(u, "cityname"));
                row.addProperty("district", str(u, "districtname"));
                row.addProperty("CREATEDATE", str(u, "CREATEDATE"));
                out.add(row);
            }
        }
        return out;
    }

    /** The experts' posts (expert's data() "says") in an industry. */
    private Object communitySays(BackendServer.Request r) {
        String industry = r.get("INDUSTRY");
        JsonArray says = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("says")) {
            JsonObject say = e.getAsJsonObject().deepCopy();
            if (industry == null || industry.isEmpty() || industry.equals(str(say, "INDUSTRY"))) {
                JsonArray files = say.has("files") ? (JsonArray) say.remove("files") : new JsonArray();
                say.addProperty("FileType", files.size() == 0 ? "" : str(files.get(0).getAsJsonObject(), "FileType"));
                says.add(say);
            }
        }
        return BackendServer.ok(BackendServer.page(says, r));
    }
}

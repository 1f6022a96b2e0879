/*
 * Handlers for every service are lambdas in one map, filled by the constructor's section methods
 * in a fixed order. A later section may wrap an earlier entry: evaluations() takes the courses()
 * handler for edu.lesson.list and calls it, so courses() must run first. The dictionary entries
 * are added last and replace any handler of the same name. All state is the single seeded
 * JsonObject, which handlers change in place. New ids come from one shared "seq" counter (1001
 * when unset). Deleted threads and posts are kept with status 0 rather than removed. Likes,
 * favourites and subscriptions are per-user id sets, and counts are computed from these sets on
 * each read.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The normetix gateway of the backend replacement: /api/&lt;service&gt;/&lt;version&gt;/&lt;appid&gt;/AMSTV:&lt;time&gt;:&lt;sign&gt;.
 * It checks the sign as the app makes it (HMAC-SHA1 with the secret MyApp sets, over the app id, the HTTP
 * method, the service, the time and the version), routes on the service name and answers
 * {code, message, content} from its state (seeded from normetix.json, kept in data() under "normetix").
 */
public class NormetixGateway {
    static final String APP_ID = "YOUR_NORMETIX_APP_ID";
    static final String SECRET_KEY = "YOUR_NORMETIX_SECRET_KEY";

    private final JsonObject db;
    private final Map<String, Function<JsonObject, Object>> services = new HashMap<>();

    static void register(BackendServer s) {
        NormetixGateway g = new NormetixGateway(s);
        s.on("api", g::handle);
    }

    private NormetixGateway(BackendServer s) {
        db = BackendServer.seed("normetix.json");
        s.data().add("normetix", db);
        community();
        users();
        uploads(s);
        courses();
        exams();
        evaluations();
        applications();
        regions();
        for (Map.Entry<String, JsonElement> dict : db.getAsJsonObject("dicts").entrySet()) {
            services.put(dict.getKey(), p -> ok(dict.getValue()));
        }
    }

    /** The signed call: refused when the app id or the sign does not fit, else handed to its service. */
    private Object handle(BackendServer.Request r) {
        String[] parts = r.path.substring(r.path.indexOf("/api/") + 5).split("/", 4);
        if (parts.length < 4 || !parts[3].startsWith("AMSTV:")) {
            return fail(400, "bad request");
        }
        String[] signed = parts[3].split(":", 3);
        String text = "AMSTV\nappid=" + parts[2] + "\nmethod=" + r.method.toUpperCase() + "\nservice=" + parts[0]
                + "\ntime=" + signed[1] + "\nversion=" + parts[1] + "\n";
        if (!APP_ID.equals(parts[2]) || signed.length < 3 || !sign(text).equals(signed[2])) {
            return fail(401, "签名无效");
        }
        Function<JsonObject, Object> service = services.get(parts[0]);
        if (service == null) {
            return fail(404, "no such service: " + parts[0]);
        }
        // a test takes a service down by naming it in the state's "down" list: its calls get a 500
        if (db.has("down") && db.get("down").toString().contains("\"" + parts[0] + "\"")) {
            throw new IllegalStateException(parts[0] + " is down");
        }
        JsonObject p = new JsonObject();
        String type = r.headers.get("content-type");
        if (type != null && type.startsWith("application/json") && r.body.length > 0) {
            p = new JsonParser().parse(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (Map.Entry<String, String> e : r.entrySet()) {
            p.addProperty(e.getKey(), e.getValue());
        }
        return service.apply(p);
    }

    static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- envelope and parameter helpers ----

    static JsonObject ok(JsonElement content) {
        JsonObject o = fail(1, "成功");
        o.add("content", content);
        return o;
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    static String str(JsonObject p, String k) {
        JsonElement e = p.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject p, String k, int def) {
        try {
            return (int) Double.parseDouble(str(p, k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    private int nextId() {
        int id = num(db, "seq", 1000) + 1;
        db.addProperty("seq", id);
        return id;
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray filter(JsonArray a, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    /** One page (pageNum from 1, pageSize). */
    static JsonArray page(JsonArray all, JsonObject p) {
        int size = Math.max(1, num(p, "pageSize", 10));
        int from = (Math.max(1, num(p, "pageNum", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static boolean contains(JsonObject o, String key, String word) {
        return word.isEmpty() || str(o, key).contains(word);
    }

    /** A per-user set kept in state: name -> {userId: [ids]}. */
    private JsonArray marks(String name, String userId) {
        if (!db.has(name)) {
            db.add(name, new JsonObject());
        }
        JsonObject all = db.getAsJsonObject(name);
        if (!all.has(userId)) {
            all.add(userId, new JsonArray());
        }
        return all.getAsJsonArray(userId);
    }

    /** Adds (operation 1) or removes (otherwise) an id from a per-user set; true when the set changed. */
    private boolean mark(String name, String userId, String id, int operation) {
        JsonArray set = marks(name, userId);
        JsonPrimitive v = new JsonPrimitive(id);
        if (operation == 1) {
            if (set.contains(v)) {
                return false;
            }
            set.add(v);
            return true;
        }
        return set.remove(v);
    }

    private int markCount(String name, String id) {
        int n = 0;
        if (db.has(name)) {
            for (Map.Entry<String, JsonElement> e : db.getAsJsonObject(name).entrySet()) {
                n += e.getValue().getAsJsonArray().contains(new JsonPrimitive(id)) ? 1 : 0;
            }
        }
        return n;
    }

    /** [1|0] for each id of the list, as the status services answer. */
    private JsonArray status(String name, JsonObject p, String listKey) {
        JsonArray set = marks(name, str(p, "userId"));
        JsonArray out = new JsonArray();
        if (p.has(listKey) && p.get(listKey).isJsonArray()) {
            for (JsonElement id : p.getAsJsonArray(listKey)) {
                out.add(set.contains(new JsonPrimitive(id.getAsString())) ? 1 : 0);
            }
        }
        return out;
    }

    private JsonObject user(String userId) {
        return find(list("users"), "userId", userId);
    }

    private boolean known(JsonObject p) {
        return num(p, "userId", 0) > 0 && user(str(p, "userId")) != null;
    }

    // ---- community (sns.*, bison.*) ----

    private JsonObject subject(String id) {
        JsonObject s = find(list("subjects"), "subjectId", id);
        if (s == null) {
            return null;
        }
        JsonObject out = s.deepCopy();
        out.addProperty("favoriteCount", num(s, "favoriteCount", 0) + markCount("subjectFavorites", id));
        return out;
    }

    /** A thread as the lists and the detail read it: author name, topic, counts from state. */
    private JsonObject thread(JsonObject t) {
        JsonObject out = t.deepCopy();
        String id = str(t, "threadId");
        JsonObject author = user(str(t, "userId"));
        out.addProperty("userNickName", author == null ? "" : str(author, "userNickName"));
        if (author != null && author.has("userCertificateList")) {
            out.add("userCertificateList", author.get("userCertificateList"));
        }
        if (t.has("subjectId")) {
            out.add("subjectInfo", subject(str(t, "subjectId")));
        }
        out.addProperty("likeQuantity", num(t, "likeQuantity", 0) + markCount("threadLikes", id));
        out.addProperty("commentQuantity", filter(list("posts"), c -> id.equals(str(c, "threadId")) && num(c, "status", 1) == 1).size());
        return out;
    }

    private JsonArray threads(Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : list("threads")) {
            JsonObject t = e.getAsJsonObject();
            if (num(t, "status", 1) == 1 && keep.test(t)) {
                all.add(t);
            }
        }
        all.sort(Comparator.comparingLong((JsonObject t) -> t.get("publishTime").getAsLong()).reversed());
        for (JsonObject t : all) {
            out.add(thread(t));
        }
        return out;
    }

    private JsonObject userItem(JsonObject u) {
        JsonObject out = u.deepCopy();
        String id = str(u, "userId");
        out.addProperty("threadQuantity", filter(list("threads"), t -> id.equals(str(t, "userId")) && num(t, "status", 1) == 1).size());
        out.addProperty("postQuantity", filter(list("posts"), t -> id.equals(str(t, "userId")) && num(t, "status", 1) == 1).size());
        out.addProperty("followerQuantity", markCount("subscribes", id));
        out.addProperty("subscriberQuantity", marks("subscribes", id).size());
        out.remove("userMobile");
        return out;
    }

    /** A comment with its replies (posts whose masterReplyId is its id). */
    private JsonObject post(JsonObject c) {
        JsonObject out = c.deepCopy();
        String id = str(c, "postId");
        JsonObject author = user(str(c, "userId"));
        out.addProperty("userNickName", author == null ? "" : str(author, "userNickName"));
        out.addProperty("likeQuantity", markCount("postLikes", id));
        JsonArray replies = new JsonArray();
        for (JsonElement r : filter(list("posts"), r -> id.equals(str(r, "masterReplyId")) && num(r, "status", 1) == 1)) {
            replies.add(post(r.getAsJsonObject()));
        }
        out.add("replyPostList", replies);
        out.addProperty("replyCount", replies.size());
        return out;
    }

    private JsonObject simple(boolean done, String error) {
        return done ? ok(null) : fail(0, error);
    }

    private void community() {
        services.put("sns.thread.list", p -> {
            String word = str(p, "searchWord");
            return ok(page(threads(t -> (num(p, "subjectId", 0) == 0 || str(p, "subjectId").equals(str(t, "subjectId")))
                    && (num(p, "userId", 0) == 0 || str(p, "userId").equals(str(t, "userId")))
                    && (num(p, "threadType", 0) == 0 || str(p, "threadType").equals(str(t, "threadType")))
                    && (str(p, "threadTypes").isEmpty() || ("," + str(p, "threadTypes") + ",").contains("," + str(t, "threadType") + ","))
                    && (num(p, "isRecommended", 0) == 0 || num(t, "isRecommended", 0) == 1)
                    && (num(p, "isVideo", 0) == 0 || !str(t, "videoUrl").isEmpty())
                    && (contains(t, "threadTitle", word) || contains(t, "threadContent", word))), p));
        });
        services.put("bison.topInfo.list", p -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : list("topInfos")) {
                JsonObject top = e.getAsJsonObject();
                if (!str(p, "topPosition").isEmpty() && !str(p, "topPosition").equals(str(top, "topPosition"))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("infoType", str(top, "infoType"));
                JsonObject thread = find(list("threads"), "threadId", str(top, "threadId"));
                item.add("payload", "SUBJECT".equals(str(top, "infoType")) ? subject(str(top, "subjectId")) : thread == null ? null : thread(thread));
                out.add(item);
            }
            return ok(out);
        });
        services.put("bison.recommendInfo.list", p -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : filter(list("recommends"), r -> str(p, "recommendType").isEmpty() || str(p, "recommendType").equals(str(r, "recommendType")))) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                if (r.has("userId")) {
                    r.add("payload", userItem(user(str(r, "userId"))));
                } else if (r.has("courseId")) {
                    r.add("payload", courseInfo(course(str(r, "courseId"))));
                }
                out.add(r);
            }
            return ok(page(out, p));
        });
        services.put("sns.activity.list", p -> {
            String userId = str(p, "userId");
            int threadType = num(p, "threadType", 0);
            JsonArray out = new JsonArray();
            if (num(p, "postType", 1) == 1) {
                for (JsonElement t : threads(t -> userId.equals(str(t, "userId")) && (threadType == 0 || num(t, "threadType", 0) == threadType))) {
                    out.add(BackendServer.obj("threadInfo", t));
                }
            } else {
                for (JsonElement e : filter(list("posts"), c -> userId.equals(str(c, "userId")) && str(p, "postType").equals(str(c, "postType")) && num(c, "status", 1) == 1)) {
                    JsonObject thread = find(list("threads"), "threadId", str(e.getAsJsonObject(), "threadId"));
                    if (thread != null && (threadType == 0 || num(thread, "threadType", 0) == threadType)) {
                        JsonObject item = BackendServer.obj("postInfo", post(e.getAsJsonObject()));
                        item.add("threadInfo", thread(thread));
                        out.add(item);
                    }
                }
            }
            return ok(page(out, p));
        });
        services.put("sns.thread.query", p -> {
            JsonObject t = find(list("threads"), "threadId", str(p, "threadId"));
            return t == null || num(t, "status", 1) != 1 ? fail(0, "内容已删除") : ok(thread(t));
        });
        services.put("sns.thread.add", p -> {
            if (!known(p)) {
                return fail(0, "请先登录");
            }
            if (str(p, "threadContent").trim().isEmpty() && str(p, "threadTitle").trim().isEmpty()) {
                return fail(0, "内容不能为空");
            }
            JsonObject t = p.deepCopy();
            String id = String.valueOf(nextId());
            t.addProperty("threadId", id);
            t.addProperty("status", 1);
            t.addProperty("sourceFrom", "SNS");
            t.addProperty("publishTime", System.currentTimeMillis());
            t.addProperty("createTime", System.currentTimeMillis());
            if (p.has("subjectIdList") && p.getAsJsonArray("subjectIdList").size() > 0) {
                t.addProperty("subjectId", p.getAsJsonArray("subjectIdList").get(0).getAsInt());
            }
            if (p.has("threadImgList") && p.getAsJsonArray("threadImgList").size() > 0) {
                t.add("threadCoverImg", p.getAsJsonArray("threadImgList").get(0));
            }
            list("threads").add(t);
            return ok(BackendServer.obj("threadId", new JsonPrimitive(id)));
        });
        services.put("sns.thread.remove", p -> {
            JsonObject t = find(list("threads"), "threadId", str(p, "threadId"));
            if (t != null) {
                t.addProperty("status", 0);
            }
            return simple(t != null, "内容不存在");
        });
        services.put("sns.thread.click.like", p -> simple(known(p) && (mark("threadLikes", str(p, "userId"), str(p, "threadId"), num(p, "operation", 0)) || true), "请先登录"));
        services.put("sns.thread.favorite", p -> simple(known(p) && (mark("threadFavorites", str(p, "userId"), str(p, "threadId"), num(p, "operation", 0)) || true), "请先登录"));
        services.put("sns.thread.share", p -> {
            JsonObject t = find(list("threads"), "threadId", str(p, "threadId"));
            if (t != null) {
                t.addProperty("forwardQuantity", num(t, "forwardQuantity", 0) + 1);
            }
            return simple(t != null, "内容不存在");
        });
        services.put("sns.threadview.add", p -> {
            JsonObject t = find(list("threads"), "threadId", str(p, "threadId"));
            if (t != null) {
                t.addProperty("totalPageView", num(t, "totalPageView", 0) + 1);
            }
            return simple(t != null, "内容不存在");
        });
        services.put("sns.user.click.like.thread.status", p -> ok(status("threadLikes", p, "threadIdList")));
        services.put("sns.user.favorite.thread.status", p -> ok(status("threadFavorites", p, "threadIdList")));
        services.put("sns.user.click.like.post.status", p -> ok(status("postLikes", p, "postIdList")));
        services.put("sns.user.subscribe.status", p -> ok(status("subscribes", p, "subscribeUserIdList")));
        services.put("sns.user.favorite.subject.status", p -> ok(status("subjectFavorites", p, "subjectIdList")));
        services.put("sns.user.subscribe", p -> simple(known(p) && user(str(p, "subcribedUserId")) != null
                && (mark("subscribes", str(p, "userId"), str(p, "subcribedUserId"), num(p, "operation", 0)) || true), "请先登录"));
        services.put("sns.subject.favorite", p -> simple(known(p) && find(list("subjects"), "subjectId", str(p, "subjectId")) != null
                && (mark("subjectFavorites", str(p, "userId"), str(p, "subjectId"), num(p, "operation", 0)) || true), "订阅失败"));
        services.put("sns.user.favorite.subject.list", p -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : marks("subjectFavorites", str(p, "userId"))) {
                JsonObject s = subject(id.getAsString());
                if (s != null) {
                    out.add(s);
                }
            }
            return ok(page(out, p));
        });
        services.put("sns.subject.list", p -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : filter(list("subjects"), s -> contains(s, "subjectName", str(p, "subjectName"))
                    && (num(p, "isRecommended", 0) == 0 || num(s, "isRecommended", 0) == 1))) {
                out.add(subject(str(e.getAsJsonObject(), "subjectId")));
            }
            return ok(page(out, p));
        });
        services.put("sns.subject.query", p -> {
            JsonObject s = subject(str(p, "subjectId"));
            return s == null ? fail(0, "话题不存在") : ok(s);
        });
        services.put("sns.user.list", p -> {
            JsonArray ids = p.has("userIdList") ? p.getAsJsonArray("userIdList") : null;
            JsonArray out = new JsonArray();
            for (JsonElement e : filter(list("users"), u -> contains(u, "userNickName", str(p, "searchWord"))
                    && (str(p, "certificateId").isEmpty() || u.has("userCertificateList") && u.getAsJsonArray("userCertificateList").contains(new JsonPrimitive(num(p, "certificateId", 0))))
                    && (ids == null || ids.contains(new JsonPrimitive(num(u, "userId", 0)))))) {
                out.add(userItem(e.getAsJsonObject()));
            }
            return ok(page(out, p));
        });
        services.put("sns.user.query", p -> {
            JsonObject u = user(str(p, "userId"));
            return u == null ? fail(0, "用户不存在") : ok(userItem(u));
        });
        services.put("sns.user.subscriber.list", p -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : marks("subscribes", str(p, "userId"))) {
                JsonObject u = user(id.getAsString());
                if (u != null) {
                    out.add(userItem(u));
                }
            }
            return ok(page(out, p));
        });
        services.put("sns.specialColumn.query", p -> {
            JsonObject c = find(list("columns"), num(p, "columnId", 0) > 0 ? "columnId" : "userId", num(p, "columnId", 0) > 0 ? str(p, "columnId") : str(p, "userId"));
            return c == null ? fail(0, "暂无专栏") : ok(c);
        });
        services.put("sns.post.list", p -> {
            String master = str(p, "masterReplyId");
            JsonArray out = new JsonArray();
            for (JsonElement e : filter(list("posts"), c -> str(p, "threadId").equals(str(c, "threadId")) && num(c, "status", 1) == 1
                    && (num(p, "postType", 0) == 0 || str(p, "postType").equals(str(c, "postType")))
                    && master.equals(str(c, "masterReplyId")))) {
                out.add(post(e.getAsJsonObject()));
            }
            List<JsonElement> sorted = new ArrayList<>();
            out.forEach(sorted::add);
            sorted.sort(Comparator.comparingInt((JsonElement c) -> num(c.getAsJsonObject(), "likeQuantity", 0))
                    .thenComparingLong(c -> c.getAsJsonObject().get("createTime").getAsLong()).reversed());
            JsonArray ordered = new JsonArray();
            sorted.forEach(ordered::add);
            JsonObject content = new JsonObject();
            content.addProperty("totalRecordNumber", ordered.size());
            content.add("recordList", page(ordered, p));
            return ok(content);
        });
        services.put("sns.post.add", p -> {
            if (!known(p)) {
                return fail(0, "请先登录");
            }
            boolean images = p.has("postImgList") && p.getAsJsonArray("postImgList").size() > 0;
            if (find(list("threads"), "threadId", str(p, "threadId")) == null || str(p, "postContent").trim().isEmpty() && !images) {
                return fail(2101, "评论内容不能为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("postId", String.valueOf(nextId()));
            for (String k : new String[]{"threadId", "postType", "userId", "postContent", "masterReplyId", "replyId"}) {
                if (p.has(k) && !p.get(k).isJsonNull()) {
                    c.add(k, p.get(k));
                }
            }
            c.add("postImgList", images ? p.get("postImgList") : new JsonArray());
            c.addProperty("status", 1);
            c.addProperty("createTime", System.currentTimeMillis());
            list("posts").add(c);
            return ok(null);
        });
        services.put("sns.post.remove", p -> {
            JsonObject c = find(list("posts"), "postId", str(p, "postId"));
            if (c != null) {
                c.addProperty("status", 0);
            }
            return simple(c != null, "评论不存在");
        });
        services.put("sns.post.click.like", p -> simple(known(p) && (mark("postLikes", str(p, "userId"), str(p, "postId"), num(p, "operation", 0)) || true), "请先登录"));
        services.put("expert.expertInfo.view", p -> {
            JsonObject u = user(str(p, "userId"));
            return u == null || !u.has("expert") ? fail(0, "不是专家") : ok(u.get("expert"));
        });
    }

    // ---- the user synced from the host app (buffalo.*, user2.*, edu.user.*, declare.passportId.bind) ----

    private void users() {
        services.put("buffalo.user.by.register", p -> {
            String phone = str(p, "userLoginPhone");
            if (phone.isEmpty()) {
                return fail(0, "手机号不能为空");
            }
            JsonObject u = find(list("users"), "userMobile", phone);
            if (u == null) {
                u = new JsonObject();
                u.addProperty("userId", nextId());
                u.addProperty("userMobile", phone);
                u.addProperty("userName", phone);
                u.addProperty("userNickName", str(p, "userNickName").isEmpty() ? phone : str(p, "userNickName"));
                u.addProperty("sourceFrom", str(p, "sourceFrom"));
                list("users").add(u);
            }
            return ok(u);
        });
        services.put("user2.reg.query", p -> {
            JsonObject u = user(str(p, "userId"));
            if (u == null) {
                u = find(list("users"), "userMobile", str(p, "userId"));
            }
            return ok(BackendServer.obj("status", new JsonPrimitive(u == null ? 0 : 1)));
        });
        services.put("user2.data.query", p -> {
            JsonObject u = user(str(p, "userId"));
            if (u == null || !u.has("data") || !u.getAsJsonObject("data").has(str(p, "dataCode"))) {
                return ok(null);
            }
            JsonObject c = new JsonObject();
            c.add("userId", u.get("userId"));
            c.addProperty("dataCode", str(p, "dataCode"));
            c.add("dataValue", u.getAsJsonObject("data").get(str(p, "dataCode")));
            return ok(c);
        });
        services.put("declare.passportId.bind", p -> {
            JsonObject u = find(list("users"), "userMobile", str(p, "userMobile"));
            if (u != null) {
                u.addProperty("passportBound", true);
            }
            return simple(u != null, "用户不存在");
        });
        services.put("edu.user.save", p -> {
            JsonObject u = user(str(p, "userId"));
            if (u != null) {
                u.addProperty("eduUser", true);
            }
            return simple(u != null, "用户不存在");
        });
        services.put("sns.user.save", p -> {
            JsonObject u = user(str(p, "userId"));
            if (u != null) {
                u.addProperty("snsUser", true);
            }
            return simple(u != null, "用户不存在");
        });
        services.put("edu.user.interest.get", p -> {
            JsonArray mine = marks("categoryFavorites", str(p, "userId"));
            JsonArray names = new JsonArray();
            for (JsonElement e : list("categories")) {
                for (JsonElement child : e.getAsJsonObject().getAsJsonArray("childCategoryList")) {
                    if (mine.contains(new JsonPrimitive(str(child.getAsJsonObject(), "categoryId")))) {
                        names.add(child.getAsJsonObject().get("categoryName"));
                    }
                }
            }
            JsonObject o = fail(1, "成功");
            o.add("data", BackendServer.obj("interest", names));
            return o;
        });
        services.put("declare.admin.declareInfo.approval.verify", p ->
                simple(find(filter(list("applications"), a -> str(p, "userId").equals(str(a, "userId"))), "declareStatus", "3") != null, "未通过审核"));
        services.put("bison.discoveryMenu.list", p -> ok(page(filter(list("discoveryMenus"), m -> str(p, "appCode").equals(str(m, "appCode"))), p)));
    }

    // ---- uploads (the OSS token and the bucket it opens on this server), credit events, server message texts ----

    /** Each token lets one object key be put, path style (/bucket/key) on this server; the file is served at its NJ_Upload/ path. */
    private void uploads(BackendServer s) {
        services.put("gallery.upload.token.get", p -> {
            if (!known(p) || str(p, "mediaName").isEmpty()) {
                return fail(0, "请先登录");
            }
            String token = "STS." + nextId();
            String dir = "NJ_Upload/oss/" + str(p, "mediaType");
            String fileName = nextId() + "_" + str(p, "mediaName").replaceAll("[^A-Za-z0-9._-]", "_");
            s.on("normetix-media/" + dir + "/" + fileName, r -> {
                if (!"PUT".equals(r.method) || !token.equals(r.headers.get("x-oss-security-token"))) {
                    return fail(403, "AccessDenied");
                }
                s.files.put(dir.substring("NJ_Upload/".length()) + "/" + fileName, r.body);
                return ok(null);
            });
            JsonObject o = fail(1, "成功");
            o.addProperty("accessKeyId", "STS.normetix");
            o.addProperty("accessKeySecret", sign(token));
            o.addProperty("securityToken", token);
            o.addProperty("host", s.url().replace("/api/", ""));
            o.addProperty("bucketName", "normetix-media");
            o.addProperty("bucketUrl", "http://files.example");
            o.addProperty("dir", dir);
            o.addProperty("fileName", fileName);
            o.addProperty("expiration", java.time.Instant.now().plusSeconds(3600).toString());
            return o;
        });
        services.put("user.credit.event.push", p -> {
            if (!known(p) || !db.getAsJsonObject("creditRules").has(str(p, "eventCode"))) {
                return fail(0, "积分事件无效");
            }
            JsonObject log = p.deepCopy();
            log.addProperty("credit", db.getAsJsonObject("creditRules").get(str(p, "eventCode")).getAsDouble());
            log.addProperty("createTime", System.currentTimeMillis());
            list("creditLogs").add(log);
            return ok(log.get("credit"));
        });
        services.put("service.message.list", p -> ok(filter(list("messages"), m -> str(p, "appCode").equals(str(m, "appCode")))));
    }

    // ---- online courses (edu.*, course.*) and the training class (declare.*) ----

    private JsonObject course(String id) {
        return find(list("courses"), "courseId", id);
    }

    /** A course as the lists read it: without its lessons. */
    private JsonObject courseInfo(JsonObject c) {
        JsonObject out = c.deepCopy();
        out.remove("lessons");
        return out;
    }

    private JsonArray courseList(Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : filter(list("courses"), keep)) {
            out.add(courseInfo(e.getAsJsonObject()));
        }
        return out;
    }

    private void courses() {
        services.put("edu.category.list", p -> {
            JsonArray mine = marks("categoryFavorites", str(p, "userId"));
            JsonArray out = new JsonArray();
            for (JsonElement e : list("categories")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                for (JsonElement child : c.getAsJsonArray("childCategoryList")) {
                    child.getAsJsonObject().addProperty("isFavorite", mine.contains(new JsonPrimitive(str(child.getAsJsonObject(), "categoryId"))) ? 1 : 0);
                }
                c.add("childCategoryInfoList", c.get("childCategoryList"));
                out.add(c);
            }
            return ok(out);
        });
        services.put("edu.category.favorite.save", p -> {
            if (!known(p) || !p.has("categoryIdList") || p.getAsJsonArray("categoryIdList").size() == 0) {
                return fail(0, "请至少选择一个分类");
            }
            JsonArray set = marks("categoryFavorites", str(p, "userId"));
            while (set.size() > 0) {
                set.remove(0);
            }
            for (JsonElement id : p.getAsJsonArray("categoryIdList")) {
                set.add(id.getAsString());
            }
            return fail(1, "保存成功");
        });
        services.put("edu.course.recommended.list", p -> {
            JsonArray mine = marks("categoryFavorites", str(p, "userId"));
            JsonArray out = new JsonArray();
            for (JsonElement e : list("categories")) {
                for (JsonElement child : e.getAsJsonObject().getAsJsonArray("childCategoryList")) {
                    String id = str(child.getAsJsonObject(), "categoryId");
                    if (mine.contains(new JsonPrimitive(id))) {
                        JsonObject section = child.getAsJsonObject().deepCopy();
                        JsonObject size = new JsonObject();
                        size.addProperty("pageSize", num(p, "courseNum", 3));
                        section.add("courseInfoList", page(courseList(c -> id.equals(str(c, "categoryId"))), size));
                        out.add(section);
                    }
                }
            }
            return ok(out);
        });
        services.put("edu.course.list", p -> ok(page(courseList(c -> (num(p, "categoryId", 0) == 0 || str(p, "categoryId").equals(str(c, "categoryId")))
                && contains(c, "courseName", str(p, "searchWord"))
                && (num(p, "courseType", 0) == 0 || str(p, "courseType").equals(str(c, "courseType")))), p)));
        services.put("edu.course.query", p -> {
            JsonObject c = course(str(p, "courseId"));
            return c == null ? fail(0, "课程不存在") : ok(courseInfo(c));
        });
        services.put("edu.lesson.list", p -> {
            JsonObject c = course(str(p, "courseId"));
            JsonArray out = new JsonArray();
            if (c != null) {
                JsonObject item = courseInfo(c);
                JsonArray lessons = new JsonArray();
                for (JsonElement l : c.getAsJsonArray("lessons")) {
                    JsonObject lesson = l.getAsJsonObject().deepCopy();
                    JsonObject fav = find(filter(list("lessonFavorites"), f -> str(p, "userId").equals(str(f, "userId"))), "lessonId", str(lesson, "lessonId"));
                    if (fav != null) {
                        lesson.add("favoriteId", fav.get("favoriteId"));
                    }
                    lessons.add(lesson);
                }
                item.add("lessonList", lessons);
                out.add(item);
            }
            return ok(out);
        });
        services.put("edu.classroom.status.check", p -> ok(BackendServer.obj("classroomId", new JsonPrimitive(num(course(str(p, "courseId")) == null ? new JsonObject() : course(str(p, "courseId")), "classroomId", 0)))));
        services.put("edu.lesson.favorite.add", p -> {
            if (!known(p)) {
                return fail(0, "请先登录");
            }
            JsonObject f = new JsonObject();
            f.addProperty("favoriteId", String.valueOf(nextId()));
            f.addProperty("userId", str(p, "userId"));
            f.addProperty("lessonId", str(p, "lessonId"));
            list("lessonFavorites").add(f);
            return ok(f.get("favoriteId"));
        });
        services.put("edu.lesson.favorite.remove", p -> simple(list("lessonFavorites").remove(find(list("lessonFavorites"), "favoriteId", str(p, "favoriteId"))), "收藏不存在"));
        services.put("edu.lesson.comment.list", p -> {
            JsonObject c = course(str(p, "courseId"));
            JsonArray out = new JsonArray();
            if (c != null) {
                for (JsonElement l : c.getAsJsonArray("lessons")) {
                    for (JsonElement e : filter(list("lessonComments"), m -> str(l.getAsJsonObject(), "lessonId").equals(str(m, "lessonId")))) {
                        JsonObject m = e.getAsJsonObject().deepCopy();
                        m.add("lessonName", l.getAsJsonObject().get("lessonName"));
                        JsonObject author = user(str(m, "userId"));
                        m.addProperty("userNickName", author == null ? "" : str(author, "userNickName"));
                        out.add(m);
                    }
                }
            }
            return ok(page(out, p));
        });
        services.put("edu.lesson.comment.add", p -> {
            if (!known(p) || str(p, "comment").trim().isEmpty()) {
                return fail(0, "评价内容不能为空");
            }
            JsonObject m = new JsonObject();
            m.addProperty("commentId", String.valueOf(nextId()));
            for (String k : new String[]{"lessonId", "userId", "comment", "score"}) {
                m.add(k, p.get(k));
            }
            m.addProperty("createTime", System.currentTimeMillis());
            list("lessonComments").add(m);
            return fail(1, "评价成功");
        });
        services.put("course.app.time.record", p -> {
            // startTime and endTime are 10-digit seconds; a record of an unknown user or that ends before it starts is refused
            if (!known(p) || str(p, "startTime").length() != 10 || num(p, "endTime", 0) < num(p, "startTime", 0)) {
                return fail(1, "记录无效");
            }
            list("timeRecords").add(p);
            return fail(0, "ok");
        });
        services.put("edu.course.share", p -> {
            if (course(str(p, "courseId")) == null) {
                return fail(1, "课程不存在");
            }
            list("courseShares").add(p);
            return fail(0, "ok");
        });
        services.put("declare.myTrainingClass.list", p -> {
            JsonObject u = user(str(p, "userId"));
            return ok(filter(list("trainingClasses"), c -> u != null && str(u, "userMobile").equals(str(c, "userMobile"))));
        });
        // the class's schedule: its training items (the teachers are not kept here)
        services.put("declare.admin.trainingClassInfoManage.view", p -> {
            JsonObject c = find(list("trainingClasses"), "classId", str(p, "classId"));
            JsonObject content = new JsonObject();
            content.add("TrainingClassItem", c == null || !c.has("items") ? new JsonArray() : c.getAsJsonArray("items"));
            return ok(content);
        });
    }

    // ---- the after-class test (edu.examination.*): questions by course, answers scored against the right options ----

    private JsonArray questions(String courseId) {
        JsonArray out = filter(list("examQuestions"), q -> courseId.equals(str(q, "courseId")));
        List<JsonElement> sorted = new ArrayList<>();
        out.forEach(sorted::add);
        sorted.sort(Comparator.comparingInt(q -> num(q.getAsJsonObject(), "sequence", 0)));
        out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    private void exams() {
        services.put("edu.examination.count", p -> {
            JsonArray out = new JsonArray();
            for (String id : str(p, "courseIds").split(",")) {
                if (!id.isEmpty()) {
                    out.add(questions(id).size());
                }
            }
            return ok(out);
        });
        services.put("edu.examination.list", p -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : questions(str(p, "courseId"))) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                for (JsonElement o : q.getAsJsonArray("optionList")) {
                    o.getAsJsonObject().remove("isAnswer");
                }
                out.add(q);
            }
            return ok(out);
        });
        services.put("edu.examination.submit", p -> {
            if (!known(p) || !p.has("examList") || !p.get("examList").isJsonArray()) {
                return fail(0, "请先登录");
            }
            JsonArray results = new JsonArray();
            int right = 0;
            for (JsonElement e : p.getAsJsonArray("examList")) {
                JsonObject answer = e.getAsJsonObject();
                JsonObject q = find(list("examQuestions"), "examId", str(answer, "examId"));
                if (q == null) {
                    return fail(0, "试题不存在");
                }
                JsonArray chosen = answer.has("optionIdList") ? answer.getAsJsonArray("optionIdList") : new JsonArray();
                JsonObject result = q.deepCopy();
                result.remove("optionList");
                JsonArray user = new JsonArray();
                JsonArray correct = new JsonArray();
                boolean allRight = chosen.size() > 0;
                for (JsonElement o : q.getAsJsonArray("optionList")) {
                    boolean picked = chosen.contains(new JsonPrimitive(num(o.getAsJsonObject(), "optionId", 0)));
                    boolean isAnswer = num(o.getAsJsonObject(), "isAnswer", 0) == 1;
                    if (picked) {
                        user.add(o);
                    }
                    if (isAnswer) {
                        correct.add(o);
                    }
                    allRight &= picked == isAnswer;
                }
                result.add("userOptionList", user);
                result.add("correctOptionList", correct);
                results.add(result);
                right += allRight ? 1 : 0;
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("userId", str(p, "userId"));
            kept.addProperty("classId", str(p, "classId"));
            kept.add("examList", p.get("examList"));
            kept.addProperty("rightCount", right);
            kept.addProperty("score", results.size() == 0 ? 0 : right * 100 / results.size());
            list("examResults").add(kept);
            JsonObject content = BackendServer.obj("examList", results);
            content.addProperty("isPass", results.size() > 0 && right * 100 / results.size() >= 60 ? 1 : 0);
            return ok(content);
        });
    }

    // ---- the training class's stages and their evaluation (declare.*evaluate*), and the class's classroom ----

    private JsonObject membership(String userId, String classId) {
        JsonObject u = user(userId);
        for (JsonElement e : list("trainingClasses")) {
            JsonObject c = e.getAsJsonObject();
            if (u != null && str(u, "userMobile").equals(str(c, "userMobile")) && classId.equals(str(c, "classId"))) {
                return c;
            }
        }
        return null;
    }

    private JsonArray evaluationsOf(String userId, String classId, String planId) {
        return filter(list("classEvaluations"), v -> userId.equals(str(v, "userId")) && classId.equals(str(v, "classId")) && planId.equals(str(v, "planId")));
    }

    /** Keeps one evaluation per scored item (the comma-joined lists of the form, in item order). */
    private JsonObject evaluate(JsonObject p, String planId) {
        JsonObject c = membership(str(p, "userId"), str(p, "classId"));
        String[] scores = str(p, "scores").split(",");
        String[] infoIds = str(p, "infoIds").split(",", -1);
        String[] infoTypes = str(p, "infoTypes").split(",", -1);
        String[] items = str(p, "evaluateItems").split(",", -1);
        String[] itemIds = str(p, "itemIds").split(",", -1);
        if (c == null) {
            return fail(0, "你不是该班学员");
        }
        if (evaluationsOf(str(p, "userId"), str(p, "classId"), planId).size() > 0) {
            return fail(0, "你已提交过评价");
        }
        if (str(p, "scores").isEmpty() || scores.length != infoIds.length) {
            return fail(0, "评价内容不完整");
        }
        for (int i = 0; i < scores.length; i++) {
            JsonObject v = new JsonObject();
            v.addProperty("evaluateId", nextId());
            for (String k : new String[]{"userId", "classId", "deviceId"}) {
                v.addProperty(k, str(p, k));
            }
            v.addProperty("planId", planId);
            v.addProperty("itemId", i < itemIds.length ? itemIds[i] : "");
            v.addProperty("infoId", infoIds[i]);
            v.addProperty("infoType", i < infoTypes.length ? infoTypes[i] : "");
            v.addProperty("evaluateItem", i < items.length ? items[i] : "");
            v.addProperty("evaluateScore", Double.parseDouble(scores[i]));
            v.addProperty("year", java.time.Year.now().getValue());
            list("classEvaluations").add(v);
        }
        if ("0".equals(planId)) {
            c.addProperty("hasEvaluate", true);
        } else {
            c.addProperty("evaluatePlanCount", num(c, "evaluatePlanCount", 0) + 1);
            c.addProperty("hasEvaluate", num(c, "evaluatePlanCount", 0) == num(c, "totalPlanCount", 0));
        }
        return fail(1, "评价成功");
    }

    private void evaluations() {
        Function<JsonObject, Object> courseLessons = services.get("edu.lesson.list");
        services.put("edu.lesson.list", p -> {
            if (!p.has("classroomId")) {
                return courseLessons.apply(p);
            }
            JsonObject c = find(list("trainingClasses"), "yunClassId", str(p, "classroomId"));
            JsonArray out = new JsonArray();
            for (JsonElement id : c == null ? new JsonArray() : c.getAsJsonArray("courseIds")) {
                JsonObject q = p.deepCopy();
                q.add("courseId", id);
                out.addAll(((JsonObject) courseLessons.apply(q)).getAsJsonArray("content"));
            }
            return ok(out);
        });
        services.put("declare.trainingClassPlan.evaluate.view", p -> {
            JsonArray out = new JsonArray();
            if (membership(str(p, "userId"), str(p, "classId")) == null) {
                return ok(out);
            }
            for (JsonElement e : filter(list("classPlans"), c -> str(p, "classId").equals(str(c, "classId")))) {
                JsonObject plan = e.getAsJsonObject().deepCopy();
                JsonArray done = evaluationsOf(str(p, "userId"), str(p, "classId"), str(plan, "planId"));
                plan.addProperty("isEvaluate", done.size() > 0 ? "已完成" : "未完成");
                for (JsonElement i : plan.getAsJsonArray("classPlanEvaluateList")) {
                    JsonObject item = i.getAsJsonObject();
                    item.add("planId", plan.get("planId"));
                    JsonObject v = find(done, "itemId", str(item, "itemId"));
                    if (v != null) {
                        item.add("evaluateId", v.get("evaluateId"));
                        item.add("evaluateScore", v.get("evaluateScore"));
                    }
                }
                out.add(plan);
            }
            return ok(out);
        });
        services.put("declare.trainingClassPlan.evaluate.add", p -> {
            JsonObject plan = find(filter(list("classPlans"), c -> str(p, "classId").equals(str(c, "classId"))), "planId", str(p, "planId"));
            if (plan == null || !"EVALUATE_START".equals(str(plan, "planStatus"))) {
                return fail(0, "未启动此分段评价");
            }
            return evaluate(p, str(p, "planId"));
        });
        services.put("declare.trainingClass.evaluate.add", p -> evaluate(p, "0"));
        // A device may evaluate for at most three learners a year (the request names no learner).
        services.put("declare.evaluate.judge", p -> {
            java.util.Set<String> learners = new java.util.HashSet<>();
            for (JsonElement e : filter(list("classEvaluations"), v -> str(p, "deviceId").equals(str(v, "deviceId"))
                    && num(v, "year", 0) == java.time.Year.now().getValue())) {
                learners.add(str(e.getAsJsonObject(), "userId"));
            }
            return learners.size() < 3 ? ok(null) : fail(0, "一个设备每年度只允许评价3次");
        });
    }

    // ---- farmer applications (declare.*) ----

    private JsonObject application(JsonObject p) {
        for (JsonElement e : list("applications")) {
            JsonObject a = e.getAsJsonObject();
            if (str(p, "userId").equals(str(a, "userId")) && str(p, "declareType").equals(str(a, "declareType"))) {
                return a;
            }
        }
        return null;
    }

    /** Sets ProFarmerApplyType's status code and its name. */
    private static void status(JsonObject a, int status, String name) {
        a.addProperty("declareStatus", status);
        a.addProperty("declareStatusName", name);
    }

    private void applications() {
        services.put("declare.userApplyInfo.query", p -> ok(application(p)));
        services.put("declare.applyInfo.save", p -> {
            if (!known(p) || str(p, "userName").isEmpty() || str(p, "identityNumber").length() != 18) {
                return fail(0, "申报信息不完整");
            }
            JsonObject a = application(p);
            if (a == null) {
                a = new JsonObject();
                a.addProperty("declareId", nextId());
                list("applications").add(a);
            }
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                if (!e.getKey().equals("declareId")) {
                    a.add(e.getKey(), e.getValue());
                }
            }
            // the young farmer's application is submitted with its second step (applyDetail.save)
            if (num(p, "declareType", 0) == 1) {
                status(a, 4, "已保存未提交");
            } else {
                status(a, 5, "已提交");
            }
            return fail(1, "提交成功");
        });
        services.put("declare.applyDetail.save", p -> {
            JsonObject a = num(p, "declareId", 0) > 0 ? find(list("applications"), "declareId", str(p, "declareId")) : application(p);
            if (a == null) {
                return fail(0, "请先填写基本信息");
            }
            if (str(p, "farmName").isEmpty()) {
                return fail(0, "请填写农场名称");
            }
            p.addProperty("declareId", num(a, "declareId", 0));
            a.add("detail", p);
            status(a, 5, "已提交");
            return fail(1, "提交成功");
        });
        services.put("declare.applyDetail.query", p -> {
            JsonObject a = find(list("applications"), "declareId", str(p, "declareId"));
            return ok(a == null ? null : a.get("detail"));
        });
        services.put("declare.declareInfo.retreat", p -> {
            // ProFarmerService sends the user's id: the user's application is withdrawn
            JsonObject a = find(list("applications"), "userId", str(p, "userId"));
            if (a != null) {
                status(a, 6, "未提交");
            }
            return simple(a != null, "申报不存在");
        });
        services.put("declare.contactPhone.list", p -> ok(filter(list("contactPhones"), c -> contains(c, "province", str(p, "province"))
                && (str(p, "city").isEmpty() || str(c, "city").isEmpty() || str(c, "city").equals(str(p, "city"))))));
        services.put("declare.dict.personCategory.list", p -> ok(filter(list("personCategories"),
                c -> !c.has("declareTypes") || c.getAsJsonArray("declareTypes").contains(new JsonPrimitive(num(p, "declareType", 0))))));
        services.put("declare.region.province.list", p -> ok(list("provinces")));
        services.put("declare.region.city.list", p -> ok(filter(list("cities"), c -> str(p, "provinceId").equals(str(c, "provinceId")))));
        services.put("declare.region.county.list", p -> ok(filter(list("counties"), c -> str(p, "cityId").equals(str(c, "cityId")))));
    }

    // ---- regions (bare lists) ----

    private void regions() {
        services.put("region.province.query", p -> list("provinces"));
        services.put("region.city.query", p -> filter(list("cities"), c -> num(p, "provinceId", 0) <= 0 || str(p, "provinceId").equals(str(c, "provinceId"))));
        services.put("region.county.query", p -> filter(list("counties"), c -> num(p, "cityId", 0) <= 0 || str(p, "cityId").equals(str(c, "cityId"))));
    }
}

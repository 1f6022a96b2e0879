package stubserver;

import static stubserver.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The fenlenix part of the backend replacement: the apistore/*.shtml calls of the agri-cloud module
 * (config and region DB, towns, tags, questions and answers, likes, favourites, reports, scores), the
 * expert list and tags it asks of its service host, and the open-class calls. State in data() key
 * "fenlenix" (seeded from fenlenix.json); answers carry the fields the module reads.
 */
final class FenlenixApi {
    /** Where the module's requests go; stored files are served under NJ_Upload/. */
    static final String FILES = "http://api.agri-cloud.example/NJ_Upload/";

    private final BackendServer s;
    private final JsonObject db;

    private FenlenixApi(BackendServer s) {
        this.s = s;
        db = BackendServer.seed("fenlenix.json");
        try {
            // the region DB the config offers: the one the app ships, until a newer one is set
            db.addProperty("regionDb", s.store("xzqh1.db", Files.readAllBytes(Paths.get("src/main/assets/xzqh1.db"))));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.data().add("fenlenix", db);
    }

    static void register(BackendServer s) {
        FenlenixApi f = new FenlenixApi(s);
        String q = "apistore/sdnjh_question/";
        s.on("apistore/index/getConfig.shtml", f::config);
        s.on("apistore/knowledge/getTowns.shtml", r -> f.db.getAsJsonObject("towns").has(r.get("code"))
                ? f.db.getAsJsonObject("towns").get(r.get("code")) : new JsonArray());
        s.on("apistore/knowledge/getTags.shtml", f::tags);
        s.on("mobile/knowledge/getTags.shtml", f::tags);
        s.on("mobile/expert/expertList.shtml", f::experts);
        s.on("apistore/sdnjh/user_farmer/getAccountScore.shtml", f::accountScore);
        s.on("mobile/getCourseMess.shtml", f::courseMess);
        s.on(q + "addQuestion.shtml", f::addQuestion);
        s.on(q + "questionList.shtml", f::questions);
        s.on(q + "Details.shtml", f::questionDetail);
        s.on(q + "deleteQues.shtml", f::deleteQuestion);
        s.on(q + "addLike.shtml", r -> f.like(r.get("sourceid"), r.get("accountid1"), true));
        s.on(q + "deleteLike.shtml", r -> f.like(r.get("sourceid"), r.get("accountId1"), false));
        s.on(q + "findListReply.shtml", f::answers);
        s.on(q + "addReplyAndroid.shtml", f::addAnswer);
        s.on(q + "deleteReply.shtml", f::deleteReply);
        s.on(q + "clickPraise.shtml", r -> f.praise(r, true));
        s.on(q + "clickUnpraise.shtml", r -> f.praise(r, false));
        s.on(q + "findReplyById.shtml", r -> f.reply(r.get("replyId"), r.get("accountid")));
        s.on(q + "getReply.shtml", r -> f.reply(r.get("replyid"), r.get("accountid")));
        s.on(q + "replyDetail.shtml", f::comments);
        s.on(q + "addReplyComment.shtml", f::addComment);
        s.on(q + "share/addCollection.shtml", f::collect);
        s.on("apistore/report/typelist.shtml", r -> BackendServer.obj("result", f.db.get("reportTypes")));
        s.on("apistore/report/add.shtml", f::report);
        s.on("mobile/getPublicCourseV2.shtml", f::courses);
        FenlenixLogApi.register(s, f);
        FenlenixFarmApi.register(s, f);
    }

    // ---- open classes ----

    /** The open courses under a parent, ten a page (an empty page: no more). */
    private Object courses(BackendServer.Request r) {
        JsonArray all = filter(db.getAsJsonArray("courses"), c -> str(c, "parentid").equals(r.get("parentId")));
        r.put("pageSize", "10");
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add("data", pageOf(all, r, "pageNo", "pageSize"));
        return o;
    }

    /** A course's lessons ({title, content, imageurl, videourl}, videourl a stored file) as the JSON text "mess". */
    private Object courseMess(BackendServer.Request r) {
        JsonArray found = filter(db.getAsJsonArray("courses"), c -> str(c, "coursewareId").equals(r.get("coursewareId")));
        JsonObject o = new JsonObject();
        o.addProperty("mess", found.size() == 0 ? "" : found.get(0).getAsJsonObject().get("lessons").toString());
        o.add("list", new JsonArray());
        return o;
    }

    // ---- module start: the region DB ----

    private Object config(BackendServer.Request r) {
        JsonObject o = new JsonObject();
        if ("xzqhdb".equals(r.get("key"))) {
            String path = db.get("regionDb").getAsString();
            o.addProperty("url", FILES + path);
            o.addProperty("md5", md5(s.file(path)));
        }
        return o;
    }

    static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- tags and experts ----

    /** Tags of a type (typeId), below a parent when one is named. */
    private Object tags(BackendServer.Request r) {
        String parent = r.get("parentid");
        return filter(db.getAsJsonArray("tags"), t -> str(t, "typeid").equals(r.get("typeId"))
                && (parent == null || parent.isEmpty() || str(t, "parentid").equals(parent)));
    }

    /** Experts serving a region (a code and the codes below it), with a tag, a product, a name. */
    private Object experts(BackendServer.Request r) {
        JsonArray all = filter(db.getAsJsonArray("experts"), e -> has(e, "xzqhcode", r.get("xzqhcode"))
                && has(e, "tags", r.get("tags")) && has(e, "products", r.get("products"))
                && (empty(r.get("name")) || str(e, "name").contains(r.get("name"))));
        return pageOf(all, r, "pageNo", "pageSize");
    }

    /** Empty or "0" asks for all; a region code matches the codes that start with its non-zero part. */
    private static boolean has(JsonObject o, String key, String want) {
        if (empty(want) || "0".equals(want)) {
            return true;
        }
        JsonElement v = o.get(key);
        if (v == null) {
            return false;
        }
        if (v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) {
                if (e.getAsString().equals(want)) {
                    return true;
                }
            }
            return false;
        }
        return v.getAsString().startsWith(want.replaceAll("0+$", ""));
    }

    // ---- questions ----

    private Object addQuestion(BackendServer.Request r) {
        String account = r.get("accountid1");
        if (empty(account) || empty(r.get("content"))) {
            return fail("请先登录并填写问题");
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", nextId());
        q.addProperty("accountid", intOf(account));
        q.addProperty("account", account);
        q.addProperty("accountName", name(account));
        q.addProperty("accountPic", "");
        q.addProperty("address", place(r.getOrDefault("address", ""), r.get("xzqhcode")));
        q.addProperty("content", r.get("content"));
        q.addProperty("posttime", now());
        q.addProperty("phonename", r.get("phonename"));
        q.addProperty("xzqhcode", r.get("xzqhcode"));
        q.addProperty("tags", r.get("tags"));
        q.addProperty("expertid", r.get("expertid"));
        JsonArray pics = new JsonArray();
        for (Map.Entry<String, Map.Entry<String, byte[]>> f : r.files.entrySet()) {
            pics.add(BackendServer.obj("path", new JsonPrimitive(FILES + s.store(f.getValue().getKey(), f.getValue().getValue()))));
        }
        q.add("pics", pics);
        q.add("pics_small", pics);
        JsonArray products = new JsonArray();
        for (String tag : r.getOrDefault("tags", "").split(",")) {
            JsonObject t = find(db.getAsJsonArray("tags"), tag);
            if (t != null) {
                products.add(t.get("name"));
            }
        }
        q.add("products", products);
        for (String k : new String[]{"likeCount", "queslikecount", "readcount", "replyCount", "iscompleted", "acceptid", "roletype"}) {
            q.addProperty(k, 0);
        }
        db.getAsJsonArray("questions").add(q);
        return score(account, "提问", 1, q.get("id").getAsInt(), 5, "提问成功");
    }

    /** A question's place as the list reads it ({Province, City, County, Town}): the county its region code names,
     * and the rest of the address sent as the town; the address as sent when none is, or the code names no county it knows. */
    private String place(String address, String code) {
        JsonObject county = db.getAsJsonObject("regions").getAsJsonObject(code == null ? "" : code);
        if (county == null || address.isEmpty()) {
            return address;
        }
        JsonObject o = county.deepCopy();
        String above = str(o, "Province") + str(o, "City") + str(o, "County");
        o.addProperty("Town", address.startsWith(above) ? address.substring(above.length()) : "");
        return o.toString();
    }

    /** code 3: the follower's own questions; isCollection: those AccountId collected; content: a word in it. */
    private Object questions(BackendServer.Request r) {
        String me = r.get("followaccountid");
        String collector = r.get("AccountId");
        JsonArray all = filter(db.getAsJsonArray("questions"), q -> ("3".equals(r.get("code")) ? owner(q).equals(me) : true)
                && (r.get("isCollection") == null || collected(collector, "sdnjh_question", str(q, "id")))
                && (empty(r.get("content")) || str(q, "content").contains(r.get("content"))));
        JsonArray rows = new JsonArray();
        for (JsonElement e : reversed(all)) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            q.addProperty("isLike", liked("questionLikes", str(q, "id"), me));
            q.addProperty("isdelete", owner(q).equals(me));
            rows.add(q);
        }
        return BackendServer.obj("result", pageOf(rows, r, "pageNo", "pageSize"));
    }

    private Object questionDetail(BackendServer.Request r) {
        JsonObject q = find(db.getAsJsonArray("questions"), r.get("quesId"));
        if (q == null) {
            return new JsonObject();
        }
        q.addProperty("readcount", q.get("readcount").getAsInt() + 1);
        return BackendServer.obj("question", q);
    }

    /** Likes of a question: status 1 done, 0 not (already liked, or not liked yet). */
    private Object like(String questionId, String account, boolean add) {
        JsonObject q = find(db.getAsJsonArray("questions"), questionId);
        JsonObject o = new JsonObject();
        if (q == null || empty(account) || liked("questionLikes", questionId, account) == add) {
            o.addProperty("status", 0);
            return o;
        }
        JsonArray likes = db.getAsJsonArray("questionLikes");
        String key = questionId + ":" + account;
        if (add) {
            likes.add(key);
        } else {
            likes.remove(new JsonPrimitive(key));
        }
        int d = add ? 1 : -1;
        q.addProperty("likeCount", q.get("likeCount").getAsInt() + d);
        q.addProperty("queslikecount", q.get("queslikecount").getAsInt() + d);
        o.addProperty("status", 1);
        return o;
    }

    // ---- answers and their comments ----

    /** The answers to a question (replies with parentid 0), oldest first. */
    private Object answers(BackendServer.Request r) {
        String me = r.get("likeAccountid");
        JsonArray all = filter(db.getAsJsonArray("replies"), a -> str(a, "questionid").equals(r.get("quesId"))
                && str(a, "parentid").equals("0"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : all) {
            rows.add(replyView(e.getAsJsonObject(), me));
        }
        return BackendServer.obj("result", pageOf(rows, r, "pageNo", "pageSize"));
    }

    private JsonObject replyView(JsonObject a, String me) {
        JsonObject v = a.deepCopy();
        v.addProperty("isPraise", liked("praises", str(a, "id"), me));
        v.addProperty("isdelete", owner(a).equals(me));
        return v;
    }

    private Object addAnswer(BackendServer.Request r) {
        String account = r.get("accountid1");
        JsonObject q = find(db.getAsJsonArray("questions"), r.get("questionid"));
        if (q == null || empty(account) || empty(r.get("content"))) {
            return fail("回复内容不能为空");
        }
        JsonObject a = newReply(account, r, "0");
        a.addProperty("questionid", q.get("id").getAsInt());
        q.addProperty("replyCount", q.get("replyCount").getAsInt() + 1);
        db.getAsJsonArray("replies").add(a);
        return score(account, "回答", 2, a.get("id").getAsInt(), 3, "回复成功");
    }

    private JsonObject newReply(String account, BackendServer.Request r, String parent) {
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId());
        a.addProperty("parentid", parent);
        a.addProperty("accountid", intOf(account));
        a.addProperty("account", account);
        a.addProperty("accountName", name(account));
        a.addProperty("accountPic", "");
        a.addProperty("address", r.get("address"));
        a.addProperty("content", r.get("content"));
        a.addProperty("phonename", r.get("phonename"));
        a.addProperty("roleName", "农户");
        a.addProperty("roleType", 3);
        a.addProperty("time", now());
        a.addProperty("pointPraise", 0);
        a.addProperty("replyCount", 0);
        a.addProperty("experttype", 0);
        return a;
    }

    /** A reply (answer or comment) by id, as an object of its own; a deleted one is still found. */
    private Object reply(String id, String me) {
        JsonObject a = find(db.getAsJsonArray("replies"), id);
        a = a == null ? find(db.getAsJsonArray("removedReplies"), id) : a;
        return a == null ? new JsonObject() : replyView(a, me);
    }

    /** The comments in the thread of an answer (replyId), oldest first. */
    private Object comments(BackendServer.Request r) {
        String me = r.get("likeAccountid");
        JsonArray all = filter(db.getAsJsonArray("replies"), c -> str(c, "parentid").equals(r.get("replyId")));
        JsonArray rows = new JsonArray();
        for (JsonElement e : all) {
            rows.add(replyView(e.getAsJsonObject(), me));
        }
        return BackendServer.obj("result", pageOf(rows, r, "pageNo", "pageSize"));
    }

    /** A comment in the thread of answer parentid, maybe to another comment (replyid). */
    private Object addComment(BackendServer.Request r) {
        String account = r.get("accountid1");
        JsonObject answer = find(db.getAsJsonArray("replies"), r.get("parentid"));
        if (answer == null || empty(account) || empty(r.get("content"))) {
            return fail("评论内容不能为空");
        }
        JsonObject c = newReply(account, r, str(answer, "id"));
        c.add("questionid", answer.get("questionid"));
        JsonObject to = empty(r.get("replyid")) ? answer : find(db.getAsJsonArray("replies"), r.get("replyid"));
        if (to != null) {
            c.add("replyAccountId", to.get("accountid"));
            c.add("replyAccountName", to.get("accountName"));
        }
        answer.addProperty("replyCount", answer.get("replyCount").getAsInt() + 1);
        db.getAsJsonArray("replies").add(c);
        return score(account, "评论", 2, c.get("id").getAsInt(), 1, "评论成功");
    }

    /** Deletes my question and takes back the points it earned. */
    private Object deleteQuestion(BackendServer.Request r) {
        JsonObject result = delete("questions", r.get("quesId"), r.get("accountid"), "问题");
        if (result.get("status").getAsInt() == 200) {
            deduct(r.get("accountid"), 1, r.get("quesId"));
        }
        return result;
    }

    /** Deletes my answer or comment (kept aside, with its points taken back); the question or the answer it was under counts one less. */
    private Object deleteReply(BackendServer.Request r) {
        JsonObject a = find(db.getAsJsonArray("replies"), r.get("replyId"));
        JsonObject result = delete("replies", r.get("replyId"), r.get("accountid"), "回复");
        if (result.get("status").getAsInt() == 200) {
            boolean answer = "0".equals(str(a, "parentid"));
            JsonObject above = answer ? find(db.getAsJsonArray("questions"), str(a, "questionid"))
                    : find(db.getAsJsonArray("replies"), str(a, "parentid"));
            if (above != null) {
                above.addProperty("replyCount", above.get("replyCount").getAsInt() - 1);
            }
            db.getAsJsonArray("removedReplies").add(a);
            deduct(r.get("accountid"), 2, r.get("replyId"));
        }
        return result;
    }

    /** Praise of an answer: status 200 and the account's score. */
    private Object praise(BackendServer.Request r, boolean add) {
        JsonObject a = find(db.getAsJsonArray("replies"), r.get("answerId"));
        String me = r.get("accountid");
        if (a == null || empty(me) || liked("praises", r.get("answerId"), me) == add) {
            return fail(add ? "已点赞" : "未点赞");
        }
        String key = r.get("answerId") + ":" + me;
        if (add) {
            db.getAsJsonArray("praises").add(key);
        } else {
            db.getAsJsonArray("praises").remove(new JsonPrimitive(key));
        }
        a.addProperty("pointPraise", a.get("pointPraise").getAsInt() + (add ? 1 : -1));
        JsonObject o = status(200, add ? "点赞成功" : "取消成功");
        o.addProperty("score", total(me));
        return o;
    }

    // ---- favourites and reports ----

    /** Collects a source (question, service record, ...) for an account once. */
    private Object collect(BackendServer.Request r) {
        String me = r.get("accountId");
        if (empty(me) || empty(r.get("sourcesId"))) {
            return fail("收藏失败");
        }
        if (collected(me, r.get("sourcesTable"), r.get("sourcesId"))) {
            return status(0, "已收藏过");
        }
        db.getAsJsonArray("collections").add(r.get("sourcesTable") + ":" + r.get("sourcesId") + ":" + me);
        return status(200, "收藏成功");
    }

    private boolean collected(String account, String table, String id) {
        return db.getAsJsonArray("collections").contains(new JsonPrimitive(table + ":" + id + ":" + account));
    }

    private Object report(BackendServer.Request r) {
        if (empty(r.get("sourceid")) || empty(r.get("accountid"))) {
            return fail("举报失败");
        }
        JsonObject o = new JsonObject();
        for (String k : new String[]{"type", "sourceid", "accountid", "sourcetype", "content"}) {
            o.addProperty(k, r.get(k));
        }
        db.getAsJsonArray("reports").add(o);
        return status(200, "举报成功");
    }

    // ---- scores ----

    /** Adds points to an account and answers {status 200, score, pre_score, message}. */
    JsonObject score(String account, String type, int points, String message) {
        return score(account, type, 0, 0, points, message);
    }

    /** The same, naming what earned them (kind 1 question, 2 answer or comment, 3 log, 4 farm report, and its id). */
    JsonObject score(String account, String type, int kind, int id, int points, String message) {
        int before = total(account);
        records(account).add(record(type, kind, id, points, false));
        JsonObject o = status(200, message);
        o.addProperty("score", before + points);
        o.addProperty("pre_score", before);
        return o;
    }

    /** Takes back the points an item earned when it is deleted: a record marked isdelete. */
    void deduct(String account, int kind, String id) {
        for (JsonElement e : records(account)) {
            JsonObject earned = e.getAsJsonObject();
            if (earned.get("type").getAsInt() == kind && str(earned, "value").equals(id) && !earned.get("isdelete").getAsBoolean()) {
                records(account).add(record("删除" + str(earned, "meatName"), kind, intOf(id), earned.get("score").getAsInt(), true));
                return;
            }
        }
    }

    private static JsonObject record(String name, int kind, int id, int points, boolean deleted) {
        JsonObject rec = new JsonObject();
        rec.addProperty("type", kind);
        rec.addProperty("value", id);
        rec.addProperty("score", points);
        rec.addProperty("meatName", name);
        rec.addProperty("createTime", System.currentTimeMillis());
        rec.addProperty("isdelete", deleted);
        return rec;
    }

    private JsonArray records(String account) {
        JsonObject scores = db.getAsJsonObject("scores");
        if (!scores.has(account)) {
            scores.add(account, new JsonArray());
        }
        return scores.getAsJsonArray(account);
    }

    int total(String account) {
        int sum = 0;
        for (JsonElement e : records(account)) {
            JsonObject rec = e.getAsJsonObject();
            sum += rec.get("isdelete").getAsBoolean() ? -rec.get("score").getAsInt() : rec.get("score").getAsInt();
        }
        return sum;
    }

    /** An account's records, newest first, a page at a time; status 0 the points earned, 1 those taken back, none all.
     * lastPage: the page asked for is past the end. */
    private Object accountScore(BackendServer.Request r) {
        String status = r.get("status");
        JsonArray all = filter(reversed(records(r.getOrDefault("accountid", ""))),
                rec -> empty(status) || rec.get("isdelete").getAsBoolean() == "1".equals(status));
        JsonArray rows = pageOf(all, r, "pageNo", "pageSize");
        JsonObject o = new JsonObject();
        o.addProperty("totalscore", total(r.getOrDefault("accountid", "")));
        o.addProperty("lastPage", rows.size() == 0);
        o.add("href", db.get("scoreRule"));
        o.add("scorelist", rows);
        return o;
    }

    // ---- helpers ----

    /** Deletes an item of a list if the account wrote it. */
    private JsonObject delete(String list, String id, String account, String what) {
        JsonArray all = db.getAsJsonArray(list);
        JsonObject o = find(all, id);
        if (o == null) {
            return fail(what + "不存在");
        }
        if (!owner(o).equals(account)) {
            return fail("只能删除自己的" + what);
        }
        all.remove(o);
        return status(200, "删除成功");
    }

    /** The account that wrote an item, as written. */
    private static String owner(JsonObject o) {
        return o.has("account") ? str(o, "account") : str(o, "accountid");
    }

    private boolean liked(String list, String id, String account) {
        return !empty(account) && db.getAsJsonArray(list).contains(new JsonPrimitive(id + ":" + account));
    }

    /** The name of an account: the account part's users, then this part's seed names. */
    String name(String account) {
        JsonElement users = s.data().get("users");
        for (int i = 0; users != null && i < users.getAsJsonArray().size(); i++) {
            JsonObject u = users.getAsJsonArray().get(i).getAsJsonObject();
            if (u.has("ACCOUNTID") && account.equals(u.get("ACCOUNTID").getAsString()) && u.has("name")) {
                return u.get("name").getAsString();
            }
        }
        JsonObject names = db.getAsJsonObject("names");
        return names.has(account) ? names.get(account).getAsString() : "用户" + account;
    }

    private int nextId() {
        int id = db.get("nextId").getAsInt();
        db.addProperty("nextId", id + 1);
        return id;
    }

    static JsonObject status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject fail(String message) {
        return status(500, message);
    }

    static JsonArray filter(JsonArray all, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonArray reversed(JsonArray all) {
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            out.add(all.get(i));
        }
        return out;
    }

    /** One page (1-based pageNo, pageSize) of a list. */
    static JsonArray pageOf(JsonArray all, Map<String, String> p, String pageKey, String sizeKey) {
        int page = Math.max(1, BackendServer.intParam(p, pageKey, 1));
        int size = Math.max(1, BackendServer.intParam(p, sizeKey, 10));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            rows.add(all.get(i));
        }
        return rows;
    }

    static JsonObject find(JsonArray all, String id) {
        for (JsonElement e : all) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int intOf(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

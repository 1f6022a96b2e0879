package stubserver;

import static stubserver.BackendServer.str;
import static stubserver.FenlenixApi.empty;
import static stubserver.FenlenixApi.fail;
import static stubserver.FenlenixApi.filter;
import static stubserver.FenlenixApi.find;
import static stubserver.FenlenixApi.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The service logs of the agri-cloud module (apistore/sdnjh_service/*): the public list with its
 * filters, my logs and others', writing one with photos, a voice or a video, likes, replies, deleting,
 * the detail page and the county flag the writing screen asks for. State: the "fenlenix" db's
 * serviceLogs, logPraises ("log:account") and logReplies, seeded from fenlenix-log.json.
 */
final class FenlenixLogApi {
    private final BackendServer s;
    private final FenlenixApi f;
    private final JsonObject db;

    private FenlenixLogApi(BackendServer s, FenlenixApi f) {
        this.s = s;
        this.f = f;
        db = s.data().getAsJsonObject("fenlenix");
        BackendServer.addSeeds(db, BackendServer.seed("fenlenix-log.json"));
    }

    static void register(BackendServer s, FenlenixApi f) {
        FenlenixLogApi l = new FenlenixLogApi(s, f);
        String p = "apistore/sdnjh_service/";
        s.on(p + "alllist.shtml", l::list);
        s.on(p + "myLogList.shtml", l::myLogs);
        s.on(p + "upload.shtml", l::upload);
        s.on(p + "delRecord.shtml", l::delete);
        s.on(p + "logClickPraise.shtml", r -> l.praise(r, true));
        s.on(p + "logClickUnPraise.shtml", r -> l.praise(r, false));
        s.on("apistore/sdnjh_serviceReply/addReply.shtml", l::reply);
        s.on("apistore/user/getIsShow.shtml", l::showFlag);
        // the detail page's host is written with a double slash, so its path keeps one after the host
        s.on("/" + p + "detail.shtml", l::detail);
    }

    private JsonArray logs() {
        return db.getAsJsonArray("serviceLogs");
    }

    /** Public logs, newest first: service type, kind (1 text and photos, 2 video, 3 voice), region, a word. */
    private Object list(BackendServer.Request r) {
        String kind = r.get("type");
        String region = r.getOrDefault("xzqhcode", "").replaceAll("0+$", "");
        String word = r.get("findContent");
        return page(filter(logs(), o -> bool(o, "ispublic")
                && (empty(r.get("servicetype")) || str(o, "servicetype").equals(r.get("servicetype")))
                && (empty(kind) || kind.equals(kind(o)))
                && str(o, "xzqhcode").startsWith(region)
                && (empty(word) || str(o, "title").contains(word) || str(o, "content").contains(word))), r, r.get("accountId"));
    }

    /** ispublic "false": the account's own logs; "true": the public logs of the others; isCollection: those it collected. */
    private Object myLogs(BackendServer.Request r) {
        String me = r.get("accountId1");
        boolean others = "true".equals(r.get("ispublic"));
        JsonArray collections = db.getAsJsonArray("collections");
        return page(filter(logs(), o -> (others ? bool(o, "ispublic") && !str(o, "account").equals(me) : str(o, "account").equals(me))
                && (r.get("isCollection") == null
                || collections.contains(new JsonPrimitive("service_record:" + str(o, "id") + ":" + r.get("AccountId"))))), r, me);
    }

    private static String kind(JsonObject o) {
        return bool(o, "isVideo") ? "2" : bool(o, "isAudio") ? "3" : "1";
    }

    /** One page of logs as the list shows them; a lastId keeps later pages to the logs the first page began with. */
    private JsonObject page(JsonArray all, BackendServer.Request r, String me) {
        int last = BackendServer.intParam(r, "lastId", 0);
        JsonArray rows = new JsonArray();
        for (JsonElement e : FenlenixApi.reversed(all)) {
            if (last <= 0 || e.getAsJsonObject().get("id").getAsInt() <= last) {
                rows.add(view(e.getAsJsonObject(), me));
            }
        }
        return BackendServer.obj("data", FenlenixApi.pageOf(rows, r, "pageNo", "pageSize"));
    }

    /** A log with its writer, type name, likes (and whether I liked it) and replies, newest first. */
    private JsonObject view(JsonObject log, String me) {
        JsonObject v = log.deepCopy();
        String id = str(log, "id");
        String account = str(log, "account");
        v.addProperty("accountName", f.name(account));
        v.addProperty("photo", "");
        JsonObject role = db.getAsJsonObject("logRoles").getAsJsonObject(account);
        v.addProperty("roleName", role == null ? "农户" : str(role, "roleName"));
        v.addProperty("roleType", role == null ? 3 : role.get("roleType").getAsInt());
        v.addProperty("serviceArea", str(log, "province") + str(log, "city") + str(log, "county"));
        int type = BackendServer.intParam(java.util.Collections.singletonMap("t", str(log, "servicetype")), "t", 0);
        JsonArray names = db.getAsJsonArray("logTypes");
        v.addProperty("typeName", type >= 1 && type <= names.size() ? names.get(type - 1).getAsString() : "");
        v.addProperty("fmtDate", str(log, "createtime"));
        JsonArray praises = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("logPraises")) {
            String[] key = e.getAsString().split(":");
            if (key[0].equals(id)) {
                JsonObject p = new JsonObject();
                p.add("accountId", accountId(key[1]));
                p.addProperty("accountName", f.name(key[1]));
                praises.add(p);
            }
        }
        v.add("praiseList", praises);
        v.addProperty("pointpraise", praises.size());
        v.addProperty("praise", !empty(me) && db.getAsJsonArray("logPraises").contains(new JsonPrimitive(id + ":" + me)));
        JsonArray replies = new JsonArray();
        for (JsonElement e : FenlenixApi.reversed(filter(db.getAsJsonArray("logReplies"), c -> str(c, "serviceid").equals(id)))) {
            replies.add(e);
        }
        v.add("replyList", replies);
        return v;
    }

    /** Account ids of this module are numbers where they can be (the like callbacks read them as ints). */
    private static JsonPrimitive accountId(String account) {
        return account.matches("\\d{1,9}") ? new JsonPrimitive(Integer.parseInt(account)) : new JsonPrimitive(account);
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    /** A new log: photos under "file" (isPic), or one voice or one video ("file", its picture "videoImg"); earns points. */
    private Object upload(BackendServer.Request r) {
        String account = r.get("accountid1");
        if (empty(account)) {
            return fail("请先登录");
        }
        if (empty(r.get("title")) && empty(r.get("content"))) {
            return fail("标题和内容不能都为空");
        }
        JsonObject log = new JsonObject();
        int id = db.get("nextLogId").getAsInt();
        db.addProperty("nextLogId", id + 1);
        log.addProperty("id", id);
        log.addProperty("account", account);
        for (String k : new String[]{"servicetype", "title", "content", "serviceplace", "province", "city", "county",
                "longitude", "latitude", "servicetime", "xzqhcode", "status"}) {
            log.addProperty(k, r.getOrDefault(k, ""));
        }
        for (String k : new String[]{"ispublic", "isPic", "isAudio", "isVideo"}) {
            log.addProperty(k, "true".equals(r.get(k)));
        }
        List<String> pics = new ArrayList<>();
        String audio = "";
        String video = "";
        String videoImg = "";
        for (Map.Entry<String, Map.Entry<String, byte[]>> e : new TreeMap<>(r.files).entrySet()) {
            String path = s.store(e.getValue().getKey(), e.getValue().getValue());
            if (bool(log, "isPic") && e.getKey().startsWith("file")) {
                pics.add("NJ_Upload/" + path);
            } else if (bool(log, "isAudio") && e.getKey().equals("file")) {
                audio = path;
            } else if (bool(log, "isVideo") && e.getKey().equals("file")) {
                video = path;
            } else if (e.getKey().equals("videoImg")) {
                videoImg = path;
            }
        }
        log.addProperty("pics", String.join(",", pics));
        log.addProperty("pics_small", String.join(",", pics));
        log.addProperty("audiofile", audio);
        log.addProperty("audiolen", BackendServer.intParam(r, "audiolen", 0));
        log.addProperty("videofile", video);
        log.addProperty("videoimgpath", videoImg);
        log.addProperty("videolen", BackendServer.intParam(r, "videolen", 0));
        log.addProperty("visitcount", 0);
        log.addProperty("createtime", FenlenixApi.now());
        logs().add(log);
        return f.score(account, "服务日志", 5, "提交成功");
    }

    /** The writer, or a manager, deletes a log; its likes and replies go with it. */
    private Object delete(BackendServer.Request r) {
        JsonObject log = find(logs(), r.get("id"));
        String me = r.getOrDefault("accountId1", "");
        if (log == null) {
            return fail("日志不存在");
        }
        if (!str(log, "account").equals(me) && !db.getAsJsonArray("logManagers").contains(new JsonPrimitive(me))) {
            return fail("只能删除自己的日志");
        }
        logs().remove(log);
        String id = str(log, "id");
        db.add("logReplies", filter(db.getAsJsonArray("logReplies"), c -> !str(c, "serviceid").equals(id)));
        JsonArray likes = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("logPraises")) {
            if (!e.getAsString().startsWith(id + ":")) {
                likes.add(e);
            }
        }
        db.add("logPraises", likes);
        return status(200, "删除成功");
    }

    /** A like of a log, or taking it back: status 200 with the liker's name and id. */
    private Object praise(BackendServer.Request r, boolean add) {
        String me = r.get("accountid");
        JsonObject log = find(logs(), r.get("recordid"));
        JsonArray likes = db.getAsJsonArray("logPraises");
        JsonPrimitive key = new JsonPrimitive(r.get("recordid") + ":" + me);
        if (log == null || empty(me) || likes.contains(key) == add) {
            return fail(add ? "已点赞" : "未点赞");
        }
        if (add) {
            likes.add(key);
        } else {
            likes.remove(key);
        }
        JsonObject o = status(200, add ? "点赞成功" : "取消成功");
        o.addProperty("nickname", f.name(me));
        o.add("accountId", accountId(me));
        return o;
    }

    /** A reply to a log, or to one of its replies (parentid); the body carries 200 and the reply. */
    private Object reply(BackendServer.Request r) {
        String me = r.get("accountid1");
        JsonObject log = find(logs(), r.get("serviceid"));
        if (log == null || empty(me) || empty(r.get("content"))) {
            return fail("回复失败");
        }
        JsonArray replies = db.getAsJsonArray("logReplies");
        JsonObject to = empty(r.get("parentid")) ? null : find(replies, r.get("parentid"));
        JsonObject c = new JsonObject();
        c.addProperty("id", replies.size() + 1);
        c.add("serviceid", log.get("id"));
        c.addProperty("account", me);
        c.addProperty("accountname", f.name(me));
        c.addProperty("toaccountname", to == null ? "" : str(to, "accountname"));
        c.addProperty("content", r.get("content"));
        replies.add(c);
        JsonObject o = status(200, "回复成功");
        o.add("result", c);
        return o;
    }

    /** Whether a county shows its library on the writing screen; a county the replacement doesn't know gets no flag. */
    private Object showFlag(BackendServer.Request r) {
        JsonObject flags = db.getAsJsonObject("logShowFlags");
        String code = r.getOrDefault("xzqhCode", "");
        return flags.has(code) ? BackendServer.obj("status", flags.get(code)) : new JsonObject();
    }

    /** The detail page of a log: a plain page of its fields; each view counts. */
    private Object detail(BackendServer.Request r) {
        JsonObject log = find(logs(), r.get("id"));
        if (log == null) {
            return "<html><body><p>日志不存在</p></body></html>";
        }
        log.addProperty("visitcount", log.get("visitcount").getAsInt() + 1);
        JsonObject v = view(log, "");
        return "<html><head><meta charset=\"utf-8\"></head><body><h3>" + str(v, "title") + "</h3><p>"
                + str(v, "accountName") + " " + str(v, "typeName") + " " + str(v, "createtime") + "</p><p>"
                + str(v, "serviceplace") + "</p><p>" + str(v, "content") + "</p><p>浏览 " + str(v, "visitcount") + "</p></body></html>";
    }
}

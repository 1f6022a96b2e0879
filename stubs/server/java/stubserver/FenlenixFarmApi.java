package stubserver;

import static stubserver.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * The farm-condition (农情) part of the fenlenix replacement: the reports (sdnjh_agri/*) listed by area,
 * category, words, author or favourites, one report's page, submitting one with its photos and deleting one.
 * State: the "fenlenix" db's list "agri" (seeded from fenlenix-farm.json); favourites are FenlenixApi's
 * "collections" (table base_agri_info); a submitted report earns points through FenlenixApi's score.
 */
final class FenlenixFarmApi {
    private final BackendServer s;
    private final FenlenixApi f;
    private final JsonObject db;

    private FenlenixFarmApi(BackendServer s, FenlenixApi f) {
        this.s = s;
        this.f = f;
        db = s.data().getAsJsonObject("fenlenix");
        BackendServer.addSeeds(db, BackendServer.seed("fenlenix-farm.json"));
    }

    static void register(BackendServer s, FenlenixApi f) {
        FenlenixFarmApi a = new FenlenixFarmApi(s, f);
        String p = "apistore/sdnjh_agri/";
        s.on(p + "list1.shtml", a::list);
        s.on(p + "detail.shtml", a::detail);
        s.on(p + "addAgriInfo.shtml", a::add);
        s.on(p + "delete.shtml", a::delete);
    }

    private JsonArray reports() {
        return db.getAsJsonArray("agri");
    }

    /**
     * Newest first. AccountId alone: that author's reports (public or not); with isCollection: those the
     * account collected; else the public ones. Address: a province or city; Type: a category code;
     * findContent: a word of the title or text.
     */
    private Object list(BackendServer.Request r) {
        String me = r.get("AccountId");
        boolean collected = r.get("isCollection") != null;
        JsonArray all = FenlenixApi.filter(reports(), a -> (collected
                ? db.getAsJsonArray("collections").contains(new JsonPrimitive("base_agri_info:" + str(a, "id") + ":" + me))
                : FenlenixApi.empty(me) ? str(a, "ispublic").equals("1") : str(a, "account").equals(me))
                && (FenlenixApi.empty(r.get("Address")) || str(a, "province").equals(r.get("Address"))
                || str(a, "city").equals(r.get("Address")))
                && (FenlenixApi.empty(r.get("Type")) || str(a, "type").equals(r.get("Type")))
                && (FenlenixApi.empty(r.get("findContent")) || str(a, "title").contains(r.get("findContent"))
                || str(a, "content").contains(r.get("findContent"))));
        JsonArray rows = new JsonArray();
        for (JsonElement e : FenlenixApi.pageOf(FenlenixApi.reversed(all), r, "pageNo", "pageSize")) {
            rows.add(row(e.getAsJsonObject()));
        }
        return BackendServer.obj("result", rows);
    }

    /** A report as the list shows it: the author's name and role, the category's name. */
    private JsonObject row(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "content", "address", "createtime", "pics", "photo"}) {
            o.add(k, a.get(k));
        }
        o.addProperty("nickname", f.name(str(a, "account")));
        o.addProperty("role", db.getAsJsonObject("agriRoles").has(str(a, "account"))
                ? db.getAsJsonObject("agriRoles").get(str(a, "account")).getAsString() : "农户");
        o.addProperty("type", typeName(str(a, "type")));
        return o;
    }

    private String typeName(String code) {
        JsonObject types = db.getAsJsonObject("agriTypes");
        return types.has(code) ? types.get(code).getAsString() : "其他";
    }

    /** The page the detail screen shows (in its web view). */
    private Object detail(BackendServer.Request r) {
        JsonObject a = FenlenixApi.find(reports(), r.get("id"));
        if (a == null) {
            return "<html><body><p>该农情不存在或已删除</p></body></html>";
        }
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(esc(str(a, "title")))
                .append("</title></head><body><h3>").append(esc(str(a, "title"))).append("</h3><p>")
                .append(esc(f.name(str(a, "account")))).append(" · ").append(typeName(str(a, "type"))).append(" · ")
                .append(esc(str(a, "address"))).append("</p><p>").append(esc(str(a, "content"))).append("</p>");
        for (String pic : str(a, "pics").split(",")) {
            if (!pic.isEmpty()) {
                page.append("<img src=\"/").append(esc(pic)).append("\" width=\"100%\">");
            }
        }
        return page.append("</body></html>").toString();
    }

    private static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A new report with its photos (every part "file"); 5 points to its author. */
    private Object add(BackendServer.Request r) {
        String account = r.get("accountid1");
        if (FenlenixApi.empty(account)) {
            return FenlenixApi.fail("请先登录");
        }
        if (FenlenixApi.empty(r.get("title")) || FenlenixApi.empty(r.get("content")) || FenlenixApi.empty(r.get("type"))) {
            return FenlenixApi.fail("请填写类别、标题和内容");
        }
        JsonObject a = new JsonObject();
        int id = db.get("agriNextId").getAsInt();
        db.addProperty("agriNextId", id + 1);
        a.addProperty("id", id);
        a.addProperty("account", account);
        for (String k : new String[]{"title", "content", "type", "address", "province", "city", "county", "xzqhcode",
                "longitude", "latitude", "ispublic", "isPic", "isVideo"}) {
            a.addProperty(k, r.getOrDefault(k, ""));
        }
        StringBuilder pics = new StringBuilder();
        for (Map.Entry<String, Map.Entry<String, byte[]>> file : r.files.entrySet()) {
            pics.append(pics.length() == 0 ? "" : ",").append("NJ_Upload/")
                    .append(s.store(file.getValue().getKey(), file.getValue().getValue()));
        }
        a.addProperty("pics", pics.toString());
        a.addProperty("photo", "");
        a.addProperty("createtime", System.currentTimeMillis());
        reports().add(a);
        return f.score(account, "上报农情", 5, "上报成功");
    }

    /** Deletes a report by id: {status, msg}. */
    private Object delete(BackendServer.Request r) {
        JsonObject a = FenlenixApi.find(reports(), r.get("id"));
        JsonObject o = new JsonObject();
        o.addProperty("status", a == null ? 500 : 200);
        o.addProperty("msg", a == null ? "该农情不存在" : "删除成功");
        if (a != null) {
            reports().remove(a);
        }
        return o;
    }
}

package stubserver;

import static stubserver.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The market part of the backend replacement: market prices (data() key "prices", one record per product,
 * market and day), the supply and demand kinds and varieties ("supplyTypes", "varieties") and the posts
 * ("supplies", stored with the ids the app sends; the names of the city ("cities"), the district (the account
 * part's "areas"), the kind and the variety are looked up when a post is answered).
 */
final class MarketApi {
    /** What the app takes for a refusal (it shows its own message). */
    private static final String FAIL = "{\"success\":false,\"code\":\"20\"}";

    private final BackendServer s;
    private int lastId;

    private MarketApi(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        s.addSeeds(BackendServer.seed("market.json"));
        MarketApi m = new MarketApi(s);
        m.lastId = s.data().getAsJsonArray("supplies").size();
        s.on("mobile/getPriceList", m::priceList);
        s.on("mobile/getPriceListByName", m::pricesByName);
        s.on("mobile/typeList", p -> BackendServer.ok(BackendServer.obj("typeList", s.data().get("supplyTypes"))));
        s.on("mobile/varietyList", m::varietyList);
        s.on("mobile/supplyDataList", m::supplyList);
        s.on("mobile/getSupplyDetail", m::supplyDetail);
        s.on("mobile/saveSupplyDetail", m::saveSupply);
        s.on("mobile/deleteSupply", m::deleteSupply);
    }

    /** One row per product (its latest day), newest first; "kind " and "name " (sent with a trailing space) filter. */
    private Object priceList(BackendServer.Request p) {
        String kind = trimmed(p, "kind");
        String name = trimmed(p, "name");
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonElement e : s.data().getAsJsonArray("prices")) {
            JsonObject r = e.getAsJsonObject();
            if ((kind.isEmpty() || kind.equals(str(r, "kind"))) && (name.isEmpty() || str(r, "name").contains(name))) {
                JsonObject seen = latest.get(str(r, "name"));
                if (seen == null || str(r, "adddate").compareTo(str(seen, "adddate")) > 0) {
                    latest.put(str(r, "name"), r);
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>(latest.values());
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "adddate")).reversed());
        JsonArray all = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject row = new JsonObject();
            row.addProperty("name", str(r, "name"));
            row.addProperty("adddate", str(r, "adddate"));
            all.add(row);
        }
        return BackendServer.ok(BackendServer.page(all, p));
    }

    /** A product's prices at every market and day, newest first. */
    private Object pricesByName(BackendServer.Request p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("prices")) {
            if (str(e.getAsJsonObject(), "name").equals(p.get("TYPENAME"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "adddate")).reversed());
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return BackendServer.ok(BackendServer.obj("dataList", list));
    }

    private Object varietyList(BackendServer.Request p) {
        JsonObject varieties = s.data().getAsJsonObject("varieties");
        String id = p.get("ID");
        JsonArray list = id != null && varieties.has(id) ? varieties.getAsJsonArray(id) : new JsonArray();
        return BackendServer.ok(BackendServer.obj("typeList", list));
    }

    /**
     * The posts that match what is sent: STYPE, CITY (city id), BELONGTOTYPE (kind id), CREATEUSER and a
     * part of the TITLE; CREATEDATE "A" lists the oldest first, else the newest first. Paged as "datalist".
     */
    private Object supplyList(BackendServer.Request p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("supplies")) {
            JsonObject r = e.getAsJsonObject();
            if (matches(r, p, "STYPE") && matches(r, p, "CITY") && matches(r, p, "BELONGTOTYPE") && matches(r, p, "CREATEUSER")
                    && str(r, "TITLE").contains(trimmed(p, "TITLE"))) {
                rows.add(r);
            }
        }
        Comparator<JsonObject> byDate = Comparator.comparing((JsonObject r) -> str(r, "CREATEDATE"))
                .thenComparing(r -> Integer.parseInt(str(r, "ID").substring(1)));
        rows.sort("A".equals(p.get("CREATEDATE")) ? byDate : byDate.reversed());
        JsonArray all = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"ID", "STYPE", "TITLE", "FAMOUSPRODUCT", "PROSTAN", "VARIETY", "CREATEDATE", "STATE"}) {
                row.addProperty(k, str(r, k));
            }
            row.addProperty("CITY", nameOf("CITY", str(r, "CITY")));
            row.addProperty("BELONGTOTYPE", nameOf("BELONGTOTYPE", str(r, "BELONGTOTYPE")));
            all.add(row);
        }
        JsonObject page = BackendServer.page(all, p);
        page.add("datalist", page.remove("dataList"));
        return BackendServer.ok(page);
    }

    private Object supplyDetail(BackendServer.Request p) {
        JsonObject r = supply(p.get("ID"));
        if (r == null) {
            return FAIL;
        }
        JsonObject d = r.deepCopy();
        for (String k : new String[]{"CITY", "DISTRICT", "BELONGTOTYPE", "PRODUCTNAME"}) {
            d.addProperty(k, nameOf(k, str(r, k)));
        }
        return BackendServer.ok(BackendServer.obj("supplyDetail", d));
    }

    /** A new post (empty ID) or a change of the poster's own post; a post needs a title and its poster. */
    private Object saveSupply(BackendServer.Request p) {
        if (trimmed(p, "TITLE").isEmpty() || trimmed(p, "CREATEUSER").isEmpty()) {
            return FAIL;
        }
        JsonObject r = supply(p.get("ID"));
        if (r == null) {
            r = new JsonObject();
            r.addProperty("ID", "s" + (++lastId));
            r.addProperty("CREATEDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            r.addProperty("STATE", "1");
            s.data().getAsJsonArray("supplies").add(r);
        } else if (!str(r, "CREATEUSER").equals(p.get("CREATEUSER"))) {
            return FAIL;
        }
        for (String k : new String[]{"STYPE", "TITLE", "CONTACTS", "CREATEUSER", "CONTACTSNUMBER", "CITY", "DISTRICT", "ADDRESS",
                "FAMOUSPRODUCT", "PROSTAN", "BELONGTOTYPE", "VARIETY", "PRODUCTNAME", "NUMBER", "PRICE", "STARTDATE", "ENDDATE", "CONTENT"}) {
            r.addProperty(k, p.getOrDefault(k, ""));
        }
        return BackendServer.ok(BackendServer.obj("ID", r.get("ID")));
    }

    private Object deleteSupply(BackendServer.Request p) {
        JsonObject r = supply(p.get("ID"));
        if (r == null || !str(r, "STYPE").equals(p.getOrDefault("STYPE", ""))) {
            return FAIL;
        }
        s.data().getAsJsonArray("supplies").remove(r);
        return BackendServer.ok(new JsonObject());
    }

    private JsonObject supply(String id) {
        for (JsonElement e : s.data().getAsJsonArray("supplies")) {
            if (str(e.getAsJsonObject(), "ID").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The name a post's CITY, DISTRICT, BELONGTOTYPE or PRODUCTNAME id stands for ("" if none). */
    private String nameOf(String field, String id) {
        JsonArray list = new JsonArray();
        String key = "name";
        if ("CITY".equals(field)) {
            list = s.data().getAsJsonArray("cities");
            key = "city";
        } else if ("DISTRICT".equals(field) && s.data().has("areas")) {
            for (JsonElement city : s.data().getAsJsonArray("areas")) {
                list.addAll(city.getAsJsonObject().getAsJsonArray("distric"));
            }
        } else if ("BELONGTOTYPE".equals(field)) {
            list = s.data().getAsJsonArray("supplyTypes");
        } else if ("PRODUCTNAME".equals(field)) {
            for (Map.Entry<String, JsonElement> kind : s.data().getAsJsonObject("varieties").entrySet()) {
                list.addAll(kind.getValue().getAsJsonArray());
            }
        }
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (!id.isEmpty() && (id.equals(str(o, "id")) || id.equals(str(o, "ID")))) {
                return o.has(key) ? str(o, key) : str(o, "NAME");
            }
        }
        return "";
    }

    private static boolean matches(JsonObject r, BackendServer.Request p, String key) {
        String want = trimmed(p, key);
        return want.isEmpty() || want.equals(str(r, key));
    }

    /** A form field, also when the app sends its name with a trailing space; "" when absent. */
    private static String trimmed(BackendServer.Request p, String key) {
        String v = p.containsKey(key) ? p.get(key) : p.get(key + " ");
        return v == null ? "" : v.trim();
    }
}

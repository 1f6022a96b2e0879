/*
 * Serves favourites, the video library and live rooms from the JSON state shared through
 * BackendServer.data(), one handler per route as wired in register(). Favourites are kept per
 * USER_ID: adding rebuilds the user's array with the new entry first, while deleting removes from
 * the stored array in place. Live handlers wrap results in a sub_code envelope ("10" on success,
 * "01" on failure), whereas favourite handlers use BackendServer.ok or a code "20" failure. A room
 * follows a fixed order. pushUrl creates it at state "0", changeLiveState puts it on air at state
 * "1", and cutOff sets it back to "0" and adds its recording to the front of liveHistory. cutOff
 * refuses a room that is not on air.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The news part of the replacement: favourites, the video library, live lectures and their
 * recordings. Favourites live in data() "collections" (userId -> list, newest first); live rooms in
 * "liveRooms" and recorded lectures in "liveHistory" (seeded from news.json).
 */
final class NewsApi {
    private final JsonObject data;

    private NewsApi(BackendServer s) {
        data = s.data();
        s.addSeeds(BackendServer.seed("news.json"));
        data.add("collections", new JsonObject());
    }

    static void register(BackendServer s) {
        NewsApi api = new NewsApi(s);
        s.on("mobile/getCollectionStatus", api::collectionStatus);
        s.on("mobile/addCollection", api::addCollection);
        s.on("mobile/deleteCollection", api::deleteCollection);
        s.on("mobile/getCollectionList", p -> api.withUser(p, list -> BackendServer.ok(BackendServer.page(list, p))));
        s.on("mobile/vedioList", api::videoList);
        s.on("live/livingList", api::livingList);
        s.on("live/historyLiveList", api::historyList);
        s.on("live/liveULCount", api::countViewer);
        s.on("live/getPushUrl", api::pushUrl);
        s.on("live/changeLiveState", api::changeLiveState);
        s.on("live/liveCutOff", api::cutOff);
    }

    private interface UserAction {
        Object apply(JsonArray favourites);
    }

    /** Runs an action on the favourites of USER_ID; a call without a user fails. */
    private Object withUser(BackendServer.Request p, UserAction action) {
        String user = p.get("USER_ID");
        if (user == null || user.isEmpty()) {
            return fail("USER_ID is required");
        }
        JsonObject all = data.getAsJsonObject("collections");
        if (!all.has(user)) {
            all.add(user, new JsonArray());
        }
        return action.apply(all.getAsJsonArray(user));
    }

    private static int indexOf(JsonArray list, String key, String value) {
        for (int i = 0; i < list.size(); i++) {
            JsonElement v = list.get(i).getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    private Object collectionStatus(BackendServer.Request p) {
        return withUser(p, list -> {
            JsonObject r = new JsonObject();
            r.addProperty("cStatus", indexOf(list, "CONTENT_ID", p.get("CONTENT_ID")) >= 0 ? "Y" : "N");
            return BackendServer.ok(r);
        });
    }

    private Object addCollection(BackendServer.Request p) {
        return withUser(p, list -> {
            String id = p.get("CONTENT_ID");
            if (id == null || id.isEmpty()) {
                return fail("CONTENT_ID is required");
            }
            if (indexOf(list, "CONTENT_ID", id) < 0) {
                JsonObject c = new JsonObject();
                for (String k : new String[]{"CONTENT_ID", "CID", "TITLE", "IMGURL"}) {
                    c.addProperty(k, p.getOrDefault(k, ""));
                }
                c.addProperty("CREATEDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                JsonArray newest = new JsonArray();
                newest.add(c);
                newest.addAll(list);
                data.getAsJsonObject("collections").add(p.get("USER_ID"), newest);
            }
            return BackendServer.ok(new JsonObject());
        });
    }

    private Object deleteCollection(BackendServer.Request p) {
        return withUser(p, list -> {
            int i = indexOf(list, "CONTENT_ID", p.get("CONTENT_ID"));
            if (i < 0) {
                return fail("not in the favourites");
            }
            list.remove(i);
            return BackendServer.ok(new JsonObject());
        });
    }

    /** The video library, of one VTYPE when one is sent. */
    private Object videoList(BackendServer.Request p) {
        return BackendServer.ok(BackendServer.page(filter(data.getAsJsonArray("videos"), "VTYPE", p.get("VTYPE"), null), p));
    }

    /** The rooms broadcasting now, their title or speaker matching KEYWORDS. */
    private Object livingList(BackendServer.Request p) {
        JsonArray live = filter(data.getAsJsonArray("liveRooms"), "state", "1", null);
        return live(BackendServer.page(filter(live, "room_title", p.get("KEYWORDS"), "user_name"), p));
    }

    /** Recorded lectures matching KEYWORDS, recorded between STARTDATE and ENDDATE when sent. */
    private Object historyList(BackendServer.Request p) {
        JsonArray rows = new JsonArray();
        String from = p.getOrDefault("STARTDATE", "");
        String to = p.getOrDefault("ENDDATE", "");
        for (JsonElement e : filter(data.getAsJsonArray("liveHistory"), "media_name", p.get("KEYWORDS"), "user_name")) {
            String day = e.getAsJsonObject().get("CREATEDATE").getAsString();
            if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.substring(0, 10).compareTo(to) <= 0)) {
                rows.add(e);
            }
        }
        return live(BackendServer.page(rows, p));
    }

    /** operate_code 04: one more viewer of a recorded lecture or a live room. */
    private Object countViewer(BackendServer.Request p) {
        if (!"04".equals(p.get("operate_code"))) {
            return liveFail();
        }
        JsonObject item = find("liveHistory", "id", p.get("id"));
        String counter = "ACOUNT";
        if (item == null) {
            item = find("liveRooms", "roomId", p.get("id"));
            counter = "USERCOUNT";
        }
        if (item == null) {
            return liveFail();
        }
        item.addProperty(counter, String.valueOf(Integer.parseInt(item.get(counter).getAsString()) + 1));
        return live(new JsonObject());
    }

    /** The user's own room (made on the first call) with the address to push to. */
    private Object pushUrl(BackendServer.Request p) {
        String user = p.get("USER_ID");
        if (user == null || user.isEmpty()) {
            return liveFail();
        }
        JsonObject room = find("liveRooms", "user_id", user);
        if (room == null) {
            String stream = "live_" + user;
            room = new JsonObject();
            room.addProperty("roomId", "room_" + user);
            room.addProperty("user_id", user);
            room.addProperty("stream_name", stream);
            room.addProperty("push_url", "rtmp://push.live.example/live/" + stream);
            room.addProperty("play_url", "http://play.live.example/live/" + stream + ".flv");
            room.addProperty("live_cover_url", "");
            room.addProperty("HEADIMGURL", "");
            room.addProperty("USERCOUNT", "0");
            room.addProperty("LIKECOUNT", "0");
            room.addProperty("state", "0");
            data.getAsJsonArray("liveRooms").add(room);
        }
        room.addProperty("user_name", p.getOrDefault("user_name", user));
        return live(room);
    }

    /** Puts the user's room on air (state 1) under the title sent. */
    private Object changeLiveState(BackendServer.Request p) {
        JsonObject room = find("liveRooms", "stream_name", p.get("stream_name"));
        if (room == null || !"1".equals(p.get("state"))) {
            return liveFail();
        }
        room.addProperty("room_title", p.getOrDefault("room_title", ""));
        room.addProperty("state", "1");
        room.addProperty("USERCOUNT", "0");
        room.addProperty("start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return live(room);
    }

    /** Takes a room off the air; what it broadcast becomes a recorded lecture. */
    private Object cutOff(BackendServer.Request p) {
        JsonObject room = find("liveRooms", "stream_name", p.get("stream_name"));
        if (room == null || !"1".equals(room.get("state").getAsString())) {
            return liveFail();
        }
        room.addProperty("state", "0");
        JsonObject record = new JsonObject();
        record.addProperty("id", room.get("stream_name").getAsString() + "_" + data.getAsJsonArray("liveHistory").size());
        record.addProperty("media_name", room.get("room_title").getAsString());
        record.addProperty("media_url", room.get("play_url").getAsString().replace(".flv", ".mp4"));
        record.addProperty("cover_url", room.get("live_cover_url").getAsString());
        for (String k : new String[]{"user_id", "user_name", "HEADIMGURL", "LIKECOUNT"}) {
            record.add(k, room.get(k));
        }
        record.add("ACOUNT", room.get("USERCOUNT"));
        record.add("CREATEDATE", room.get("start_time"));
        JsonArray history = new JsonArray();
        history.add(record);
        history.addAll(data.getAsJsonArray("liveHistory"));
        data.add("liveHistory", history);
        return live(new JsonObject());
    }

    private JsonObject find(String list, String key, String value) {
        int i = value == null ? -1 : indexOf(data.getAsJsonArray(list), key, value);
        return i < 0 ? null : data.getAsJsonArray(list).get(i).getAsJsonObject();
    }

    /** The rows whose key (or other key) contains the text; all rows when no text is sent. */
    private static JsonArray filter(JsonArray all, String key, String text, String otherKey) {
        if (text == null || text.isEmpty()) {
            return all;
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            boolean exact = otherKey == null;
            if (exact ? text.equals(o.get(key).getAsString())
                    : o.get(key).getAsString().contains(text) || o.get(otherKey).getAsString().contains(text)) {
                rows.add(e);
            }
        }
        return rows;
    }

    /** The live handler's envelope: sub_code "10" and the data. */
    private static JsonObject live(JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("sub_code", "10");
        r.add("data", data);
        return r;
    }

    private static JsonObject liveFail() {
        JsonObject r = new JsonObject();
        r.addProperty("sub_code", "01");
        return r;
    }

    private static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("code", "20");
        r.addProperty("message", message);
        return r;
    }
}

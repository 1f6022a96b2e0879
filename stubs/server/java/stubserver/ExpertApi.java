package stubserver;

import static stubserver.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The experts' part of the backend replacement: experts and their fields, follows, the questions asked of an
 * expert or of an innovation team (one store, data() "problems"), their answers (a question put to an expert and
 * an answer each add a notice to home's data() "notices"), and the experts' posts (data() "says"). Seeds come from expert.json; what a call writes is read back by the next one.
 */
final class ExpertApi {
    private final JsonObject data;
    private int nextId = 1;

    private ExpertApi(JsonObject data) {
        this.data = data;
    }

    static void register(BackendServer s) {
        ExpertApi a = new ExpertApi(s.data());
        JsonObject seeds = BackendServer.seed("expert.json");
        // the experts who log in join the account part's users
        a.data.getAsJsonArray("users").addAll(seeds.remove("expertUsers").getAsJsonArray());
        s.addSeeds(seeds);
        // experts and fields
        s.on("mobile/professorList", r -> BackendServer.ok(BackendServer.page(a.experts(x ->
                contains(x, "NAME", r.get("NAME")) && same(x, "CITY", "0".equals(r.get("CITY")) ? "" : r.get("CITY"))
                        && same(x, "ISONLINE", r.get("ISONLINE")) && same(x, "INDUSTRY_ID", r.get("INDUSTRY"))), r)));
        s.on("mobile/getProMyFolloweList", a::industries);
        s.on("mobile/InsertFollowIndustry", r -> a.follow("followedIndustries", r.get("USER_ID"), r.get("INDUSTRY_ID"), a.industry(r.get("INDUSTRY_ID")), true));
        s.on("mobile/delFollowIndustry", r -> a.follow("followedIndustries", r.get("USER_ID"), r.get("INDUSTRY_ID"), a.industry(r.get("INDUSTRY_ID")), false));
        s.on("mobile/detailProfessor", a::detailProfessor);
        s.on("mobile/InsertFollowProfessor", r -> a.follow("followedExperts", r.get("USER_ID"), r.get("PROFESSOR_ID"), a.expert(r.get("PROFESSOR_ID")), true));
        s.on("mobile/delFollowProfessor", r -> a.follow("followedExperts", r.get("USER_ID"), r.get("PROFESSOR_ID"), a.expert(r.get("PROFESSOR_ID")), false));
        s.on("mobile/followProfessorList", r -> BackendServer.ok(BackendServer.page(a.experts(x ->
                a.follows("followedExperts", r.get("USER_ID")).contains(x.get("USER_ID")) && same(x, "INDUSTRY_ID", r.get("INDUSTRY"))), r)));
        s.on("mobile/followProSaylist", r -> BackendServer.ok(BackendServer.page(a.says(x ->
                a.follows("followedIndustries", r.get("USER_ID")).contains(x.get("INDUSTRY")) && same(x, "INDUSTRY", r.get("INDUSTRY"))), r)));
        // questions and answers
        s.on("mobile/addNYProblem", a::addProblem);
        s.on("mobile/addExpertProblem", a::addProblem);
        s.on("mobile/getMyProblemlist", r -> BackendServer.ok(BackendServer.page(a.problems(p -> is(p, "CREATEUSER", r.get("USER_ID"))), r)));
        s.on("mobile/getMyAnswerlist", r -> BackendServer.ok(BackendServer.page(a.problems(p ->
                (is(p, "EXPERT_ID", r.get("USER_ID")) || answeredBy(p, r.get("USER_ID")))
                        && (!"Y".equals(r.get("SIGN")) || answered(p))), r)));
        s.on("mobile/myProblemDetail", a::myProblemDetail);
        s.on("mobile/problemDetail", a::problemDetail);
        s.on("mobile/addExpertAnswer", a::addAnswer);
        s.on("mobile/getProblemlistPage", r -> BackendServer.ok(BackendServer.page(a.problems(p -> is(p, "InnovationTeamID")
                && (contains(p, "TITLE", r.get("Content")) || contains(p, "Content", r.get("Content")))
                && same(p, "CREATEUSER", r.get("CREATEUSER"))), r)));
        s.on("mobile/findProblemlistPage", r -> BackendServer.ok(BackendServer.page(a.problems(p -> !answered(p)
                && (is(p, "EXPERT_ID", r.get("EXPERT_ID")) || !is(p, "EXPERT_ID") && is(p, "InnovationTeamID", r.get("InnovationTeamID")))), r)));
        s.on("mobile/getMyAnswerlistPage", r -> BackendServer.ok(BackendServer.page(a.problems(p -> is(p, "InnovationTeamID")
                && answeredBy(p, r.get("USER_ID"))), r)));
        // innovation teams
        s.on("mobile/getInnovationTeam", r -> BackendServer.ok(a.data.get("teams")));
        s.on("mobile/getProblemCount", a::problemCount);
        s.on("mobile/getExpertList", r -> {
            JsonObject page = BackendServer.page(a.experts(x -> is(x, "InnovationTeamID", r.get("InnovationTeamID"))), r);
            page.add("expertList", page.remove("dataList"));
            return BackendServer.ok(page);
        });
        // the experts' posts
        s.on("mobile/expertSaylist", r -> BackendServer.ok(BackendServer.page(a.says(x -> same(x, "USER_ID", r.get("USER_ID"))
                && (contains(x, "TITLE", r.get("Content")) || contains(x, "Content", r.get("Content")))), r)));
        s.on("mobile/addExpertSay", a::addSay);
        s.on("mobile/expertSayDetail", a::sayDetail);
        s.on("mobile/deleteExpertSay", r -> {
            JsonArray says = a.data.getAsJsonArray("says");
            for (int i = 0; i < says.size(); i++) {
                if (is(says.get(i).getAsJsonObject(), "ExpertSayID", r.get("ExpertSayID"))) {
                    says.remove(i);
                    return BackendServer.ok(new JsonObject());
                }
            }
            return fail("02");
        });
    }

    // ---- experts and fields

    private JsonArray experts(Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("experts")) {
            JsonObject x = e.getAsJsonObject();
            if (filter.test(x)) {
                JsonObject row = x.deepCopy();
                int answers = 0;
                for (JsonElement p : data.getAsJsonArray("problems")) {
                    answers += answeredBy(p.getAsJsonObject(), str(x, "USER_ID")) ? 1 : 0;
                }
                row.addProperty("ANSWERCOUNT", answers);
                row.addProperty("answerSum", String.valueOf(answers));
                out.add(row);
            }
        }
        return out;
    }

    private JsonObject expert(String id) {
        return find(data.getAsJsonArray("experts"), "USER_ID", id);
    }

    /** A field of the account part's industry list ({id, NAME}). */
    private JsonObject industry(String id) {
        return find(data.getAsJsonArray("industries"), "id", id);
    }

    private Object industries(BackendServer.Request r) {
        JsonArray out = new JsonArray();
        JsonArray followed = follows("followedIndustries", r.get("USER_ID"));
        for (JsonElement e : data.getAsJsonArray("industries")) {
            JsonObject row = new JsonObject();
            row.add("id", e.getAsJsonObject().get("id"));
            row.add("name", e.getAsJsonObject().get("NAME"));
            row.addProperty("ISFollow", followed.contains(row.get("id")) ? "Y" : "N");
            out.add(row);
        }
        return BackendServer.ok(BackendServer.obj("dataList", out));
    }

    private Object detailProfessor(BackendServer.Request r) {
        JsonObject x = expert(r.get("USER_ID"));
        if (x == null) {
            return fail("02");
        }
        JsonObject info = new JsonObject();
        for (String k : new String[]{"INTRODUCTION", "TITLE", "RESEARCH_DIRECTION", "EMAIL", "UNIT_NAME"}) {
            info.add(k, x.get(k));
        }
        info.add("INDUSTRY", x.get("INDUSTRY_ID"));
        info.addProperty("attention", follows("followedExperts", r.get("ID")).contains(x.get("USER_ID")) ? "Y" : "N");
        JsonObject reply = BackendServer.ok(null);
        reply.add("proInfo", info);
        return reply;
    }

    /** The ids a user follows under one key of data() (user id to an array of ids). */
    private JsonArray follows(String key, String user) {
        JsonObject all = data.getAsJsonObject(key);
        if (!all.has(nz(user))) {
            all.add(nz(user), new JsonArray());
        }
        return all.getAsJsonArray(nz(user));
    }

    private Object follow(String key, String user, String id, JsonObject target, boolean on) {
        if (nz(user).isEmpty() || target == null) {
            return fail("01");
        }
        JsonArray ids = follows(key, user);
        ids.remove(new JsonPrimitive(id));
        if (on) {
            ids.add(id);
        }
        return BackendServer.ok(new JsonObject());
    }

    // ---- questions and answers

    private Object addProblem(BackendServer.Request r) {
        String content = nz(r.get("Content"));
        String team = nz(r.get("InnovationTeamID"));
        if (content.trim().isEmpty() || nz(r.get("CREATEUSER")).isEmpty()
                || r.path.endsWith("addExpertProblem") && (team.isEmpty() || nz(r.get("TITLE")).isEmpty())) {
            return fail("01");
        }
        JsonObject p = new JsonObject();
        String id = "p" + nextId++;
        p.addProperty("ProblemID", id);
        p.addProperty("TITLE", r.containsKey("TITLE") ? r.get("TITLE") : content.substring(0, Math.min(20, content.length())));
        p.addProperty("Content", content);
        p.addProperty("CREATEUSER", r.get("CREATEUSER"));
        p.addProperty("CREATEDATE", now());
        p.addProperty("EXPERT_ID", nz(r.get("EXPERT_ID")));
        p.addProperty("INDUSTRY", nz(r.get("INDUSTRY")));
        p.addProperty("InnovationTeamID", team);
        p.addProperty("PCD", nz(r.get("PCD")));
        p.add("files", files(id, r));
        p.add("answers", new JsonArray());
        prepend(data.getAsJsonArray("problems"), p);
        if (is(p, "EXPERT_ID")) {
            HomeApi.addNotice(data, str(p, "EXPERT_ID"), "2", id, userName(str(p, "CREATEUSER")));
        }
        return BackendServer.ok(BackendServer.obj("ProblemID", new JsonPrimitive(id)));
    }

    /** The attachments sent as FilePath and FileType, both ";"-joined. */
    private JsonArray files(String owner, BackendServer.Request r) {
        JsonArray out = new JsonArray();
        String[] paths = nz(r.get("FilePath")).split(";");
        String[] types = nz(r.get("FileType")).split(";");
        for (int i = 0; i < paths.length; i++) {
            if (!paths[i].isEmpty()) {
                JsonObject f = new JsonObject();
                f.addProperty("FileID", owner + "f" + (i + 1));
                f.addProperty("RelationID", owner);
                f.addProperty("FilePath", paths[i]);
                f.addProperty("FileType", i < types.length ? types[i] : "");
                f.addProperty("USER_ID", nz(r.containsKey("CREATEUSER") ? r.get("CREATEUSER") : r.get("USER_ID")));
                f.addProperty("CREATEDATE", now());
                out.add(f);
            }
        }
        return out;
    }

    /** List rows of the questions that pass the filter, newest first. */
    private JsonArray problems(Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("problems")) {
            JsonObject p = e.getAsJsonObject();
            if (filter.test(p)) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"ProblemID", "TITLE", "Content", "CREATEDATE"}) {
                    row.add(k, p.get(k));
                }
                row.addProperty("CREATEUSER", userName(str(p, "CREATEUSER")));
                JsonArray files = p.getAsJsonArray("files");
                row.addProperty("FileType", files.size() == 0 ? "" : str(files.get(0).getAsJsonObject(), "FileType"));
                row.addProperty("SIGN", answered(p) ? "1" : "0");
                row.addProperty("status", answered(p) ? "1" : "0");
                JsonObject team = team(str(p, "InnovationTeamID"));
                row.addProperty("InnovationTeamName", team == null ? "" : str(team, "name"));
                out.add(row);
            }
        }
        return out;
    }

    private JsonObject problem(String id) {
        return find(data.getAsJsonArray("problems"), "ProblemID", id);
    }

    private Object myProblemDetail(BackendServer.Request r) {
        // a notice opened is read (home's notices in data() "notices")
        for (JsonElement n : data.has("notices") ? data.getAsJsonArray("notices") : new JsonArray()) {
            if (n.getAsJsonObject().get("ID").getAsString().equals(r.get("NoticeID"))) {
                n.getAsJsonObject().addProperty("STATE", "Y");
            }
        }
        JsonObject p = problem(r.get("ProblemID"));
        if (p == null) {
            return fail("02");
        }
        JsonObject problem = new JsonObject();
        problem.add("Content", p.get("Content"));
        problem.add("CREATEUSER", p.get("CREATEUSER"));
        problem.addProperty("CREATENAME", userName(str(p, "CREATEUSER")));
        problem.add("CREATEDATE", p.get("CREATEDATE"));
        problem.addProperty("HEADIMGURL", userField(str(p, "CREATEUSER"), "headImgUrl", "IMGURL"));
        JsonArray answers = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("HEADIMGURL", userField(str(a, "USER_ID"), "headImgUrl", "IMGURL"));
            a.addProperty("CITYName", userField(str(a, "USER_ID"), "cityname", "CITYName"));
            a.addProperty("DISTRICTName", userField(str(a, "USER_ID"), "districtname", "DISTRICTName"));
            answers.add(a);
        }
        JsonObject d = BackendServer.obj("problem", problem);
        d.add("fileList", p.get("files"));
        d.add("answerList", answers);
        return BackendServer.ok(d);
    }

    private Object problemDetail(BackendServer.Request r) {
        JsonObject p = problem(r.get("ProblemID"));
        if (p == null) {
            return fail("02");
        }
        JsonObject problem = new JsonObject();
        for (String k : new String[]{"ProblemID", "TITLE", "Content", "CREATEUSER", "CREATEDATE", "EXPERT_ID", "InnovationTeamID"}) {
            problem.add(k, p.get(k));
        }
        problem.addProperty("status", answered(p) ? "1" : "0");
        problem.addProperty("SIGN", answered(p) ? "1" : "0");
        JsonObject d = BackendServer.obj("Problem", problem);
        d.add("fileList", p.get("files"));
        d.add("Answerlist", p.get("answers"));
        return BackendServer.ok(d);
    }

    /** An answer (or, with Score, a rating) under a question; the answerer is USER_ID, else CREATEUSERID. */
    private Object addAnswer(BackendServer.Request r) {
        JsonObject p = problem(r.get("ProblemID"));
        String user = nz(r.get("USER_ID")).isEmpty() ? nz(r.get("CREATEUSERID")) : r.get("USER_ID");
        if (p == null || nz(r.get("Content")).trim().isEmpty() || user.isEmpty()) {
            return fail("01");
        }
        JsonObject a = new JsonObject();
        a.addProperty("AnswerID", "a" + nextId++);
        a.addProperty("ProblemID", str(p, "ProblemID"));
        a.addProperty("USER_ID", user);
        a.addProperty("AnswerName", userName(user));
        a.addProperty("Content", r.get("Content"));
        a.addProperty("CREATEDATE", now());
        if (r.containsKey("Score")) {
            a.addProperty("Score", r.get("Score"));
        }
        p.getAsJsonArray("answers").add(a);
        if (!user.equals(str(p, "CREATEUSER"))) {
            HomeApi.addNotice(data, str(p, "CREATEUSER"), "1", str(p, "ProblemID"), userName(user));
        }
        return BackendServer.ok(new JsonObject());
    }

    /** Answered: someone other than the asker has answered. */
    static boolean answered(JsonObject p) {
        for (JsonElement a : p.getAsJsonArray("answers")) {
            if (!str(a.getAsJsonObject(), "USER_ID").equals(str(p, "CREATEUSER"))) {
                return true;
            }
        }
        return false;
    }

    static boolean answeredBy(JsonObject p, String user) {
        for (JsonElement a : p.getAsJsonArray("answers")) {
            if (!nz(user).isEmpty() && user.equals(str(a.getAsJsonObject(), "USER_ID")) && !user.equals(str(p, "CREATEUSER"))) {
                return true;
            }
        }
        return false;
    }

    // ---- innovation teams

    private JsonObject team(String id) {
        for (Map.Entry<String, JsonElement> list : data.getAsJsonObject("teams").entrySet()) {
            JsonObject t = find(list.getValue().getAsJsonArray(), "id", id);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** data true while the team takes more questions today (fewer than its dailyLimit). */
    private Object problemCount(BackendServer.Request r) {
        JsonObject t = team(r.get("InnovationTeamID"));
        if (t == null) {
            return fail("02");
        }
        int today = 0;
        for (JsonElement e : data.getAsJsonArray("problems")) {
            JsonObject p = e.getAsJsonObject();
            today += is(p, "InnovationTeamID", r.get("InnovationTeamID")) && str(p, "CREATEDATE").startsWith(now().substring(0, 10)) ? 1 : 0;
        }
        return BackendServer.ok(new JsonPrimitive(today < t.get("dailyLimit").getAsInt()));
    }

    // ---- the experts' posts

    private JsonArray says(Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("says")) {
            JsonObject x = e.getAsJsonObject();
            if (filter.test(x)) {
                JsonObject row = x.deepCopy();
                row.remove("files");
                JsonArray files = x.getAsJsonArray("files");
                row.addProperty("FileType", files.size() == 0 ? "" : str(files.get(0).getAsJsonObject(), "FileType"));
                JsonObject team = team(str(x, "InnovationTeamID"));
                row.addProperty("InnovationTeamName", team == null ? "" : str(team, "name"));
                JsonObject field = industry(str(x, "INDUSTRY"));
                row.addProperty("INDUSTRY", field == null ? "" : str(field, "NAME"));
                out.add(row);
            }
        }
        return out;
    }

    private Object addSay(BackendServer.Request r) {
        if (nz(r.get("USER_ID")).isEmpty() || nz(r.get("TITLE")).trim().isEmpty() || nz(r.get("Content")).trim().isEmpty()) {
            return fail("01");
        }
        JsonObject x = new JsonObject();
        String id = "s" + nextId++;
        x.addProperty("ExpertSayID", id);
        x.addProperty("USER_ID", r.get("USER_ID"));
        x.addProperty("NAME", userName(r.get("USER_ID")));
        x.addProperty("TITLE", r.get("TITLE"));
        x.addProperty("Content", r.get("Content"));
        x.addProperty("CREATEDATE", now());
        x.addProperty("InnovationTeamID", nz(r.get("InnovationTeamID")));
        x.addProperty("INDUSTRY", nz(r.get("INDUSTRY")));
        x.addProperty("PType", "1");
        x.add("files", files(id, r));
        prepend(data.getAsJsonArray("says"), x);
        return BackendServer.ok(BackendServer.obj("ExpertSayID", new JsonPrimitive(id)));
    }

    private Object sayDetail(BackendServer.Request r) {
        JsonObject x = find(data.getAsJsonArray("says"), "ExpertSayID", r.get("ExpertSayID"));
        if (x == null) {
            return fail("02");
        }
        JsonObject say = new JsonObject();
        for (String k : new String[]{"TITLE", "Content", "NAME", "CREATEDATE"}) {
            say.add(k, x.get(k));
        }
        JsonObject d = BackendServer.obj("expertSay", say);
        d.add("fileList", x.get("files"));
        return BackendServer.ok(d);
    }

    // ---- helpers

    /** A user's name: the account part's users (data() "users"), else the seeded experts. */
    private String userName(String id) {
        return userField(id, "name", "NAME");
    }

    private String userField(String id, String userKey, String expertKey) {
        JsonElement users = data.get("users");
        if (users != null && users.isJsonArray()) {
            JsonObject u = find(users.getAsJsonArray(), "userId", id);
            if (u != null) {
                return str(u, userKey);
            }
        }
        JsonObject x = expert(id);
        return x == null ? "" : str(x, expertKey);
    }

    private static JsonObject find(JsonArray all, String key, String value) {
        for (JsonElement e : all) {
            if (is(e.getAsJsonObject(), key, value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void prepend(JsonArray all, JsonElement item) {
        JsonArray copy = all.deepCopy();
        while (all.size() > 0) {
            all.remove(0);
        }
        all.add(item);
        all.addAll(copy);
    }

    /** The field is non-empty and equals the value. */
    private static boolean is(JsonObject o, String key, String value) {
        return is(o, key) && str(o, key).equals(value);
    }

    private static boolean is(JsonObject o, String key) {
        return !str(o, key).isEmpty();
    }

    /** An empty filter passes everything; else the field must equal it. */
    private static boolean same(JsonObject o, String key, String value) {
        return nz(value).isEmpty() || value.equals(str(o, key));
    }

    private static boolean contains(JsonObject o, String key, String value) {
        return nz(value).trim().isEmpty() || str(o, key).contains(value.trim());
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject fail(String code) {
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("code", code);
        return r;
    }
}

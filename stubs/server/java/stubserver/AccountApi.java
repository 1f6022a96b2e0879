/*
 * Answers the app's account calls from the server's in-memory JSON state, so every change lasts as
 * long as that server. register adds the account.json seeds and an empty smsCodes map, then binds
 * each mobile/ route to a handler. The handlers read and change the user objects in place. Fields
 * that arrive encrypted go through des, which tries each entry of KEYS in turn and keeps the first
 * one that turns every named field into valid UTF-8 text. Registration and password reset follow a
 * fixed order of calls: hasPhone (for an unknown phone) or forgetPassStep1 (for a known one)
 * stores a six-digit code, yanZhengPhoneMsg compares the code and moves the phone into verified,
 * and appRegister or forgetPassStep2 then uses that mark up once. Most replies are the
 * success/code pair that reply builds, while login answers with resultStr and, on success, a copy
 * of the user without its password.
 */
package stubserver;

import static stubserver.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * The account part of the backend replacement: the registered users (data() key "users", each as
 * loginValidation answers it, plus its "password"), login, the national-platform account id.
 * Fields the app sends DES-encrypted are decrypted with the key that fits, among the keys at its call sites.
 */
final class AccountApi {
    /** The keys written at the app's call sites (DES uses the first 8 bytes of each). */
    static final String[] KEYS = {"YOUR_KEY", "DES_KEY_PLACEHOLDER", "CHANGEME", "KEY_HERE"};

    /** Identities whose registration or profile change waits for review (the app logs them out). */
    private static final java.util.List<String> REVIEWED = java.util.Arrays.asList("3801", "3803", "3804");

    private final BackendServer s;
    private final java.util.Random random = new java.util.Random();
    /** Phones whose SMS code was checked, for the one step that follows. */
    private final java.util.Set<String> verified = new java.util.HashSet<>();

    private AccountApi(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        s.addSeeds(BackendServer.seed("account.json"));
        AccountApi a = new AccountApi(s);
        s.data().add("smsCodes", new JsonObject());
        s.on("mobile/loginValidation", a::login);
        s.on("mobile/getUserAccountID", a::accountId);
        s.on("mobile/hasPhone", r -> a.user(r.get("phoneNum")) != null ? reply(true, "01") : a.sendCode(r.get("phoneNum")));
        s.on("mobile/forgetPassStep1", r -> a.user(r.get("phoneNum")) == null ? reply(false, "02") : a.sendCode(r.get("phoneNum")));
        s.on("mobile/yanZhengPhoneMsg", a::checkCode);
        s.on("mobile/forgetPassStep2", a::resetPassword);
        s.on("mobile/appRegister", a::register);
        s.on("mobile/getArea", r -> BackendServer.ok(BackendServer.obj("cityList", s.data().get("areas"))));
        s.on("mobile/industryList", r -> BackendServer.ok(BackendServer.obj("industryList", s.data().get("industries"))));
        s.on("mobile/listBasicData", r -> BackendServer.ok(BackendServer.obj("dataList",
                s.data().getAsJsonObject("basicData").has(r.get("cutPid")) ? s.data().getAsJsonObject("basicData").get(r.get("cutPid")) : new JsonArray())));
        s.on("mobile/modifyInfo", a::modifyInfo);
        s.on("mobile/backAdvice", a::logout);
        s.on("mobile/updateInnProfessor", a::setIndustry);
        s.on("mobile/getProfessorByUserId", a::professor);
        s.on("mobile/modifyProfessorInfo", a::modifyProfessor);
    }

    /** The NJ_Stnet envelope with only a result code (the app reads "code"; "success" picks its branch). */
    static JsonObject reply(boolean success, String code) {
        JsonObject r = new JsonObject();
        r.addProperty("success", success);
        r.addProperty("code", code);
        return r;
    }

    JsonArray users() {
        return s.data().getAsJsonArray("users");
    }

    /** The user registered under this phone (or user name), or null. */
    JsonObject user(String phone) {
        for (JsonElement e : users()) {
            JsonObject u = e.getAsJsonObject();
            if (phone != null && (phone.equals(str(u, "phone")) || phone.equals(str(u, "username")))) {
                return u;
            }
        }
        return null;
    }

    private Object login(BackendServer.Request r) {
        String[] f = des(r, "username", "password", "clientID", "appType");
        JsonObject reply = new JsonObject();
        JsonObject u = f == null ? null : user(f[0]);
        if (u == null) {
            reply.addProperty("resultStr", "2");
        } else if (!f[1].equals(str(u, "password"))) {
            reply.addProperty("resultStr", "3");
        } else {
            reply = u.deepCopy();
            reply.remove("password");
            reply.addProperty("resultStr", "1");
            u.addProperty("clientId", f[2]);
        }
        return reply;
    }

    /** The national-platform id of the user with this phone; one is given when the user has none yet. */
    private Object accountId(BackendServer.Request r) {
        JsonObject u = user(r.get("PHONE"));
        JsonObject reply = new JsonObject();
        if (u != null) {
            if (str(u, "ACCOUNTID").isEmpty()) {
                u.addProperty("ACCOUNTID", str(u, "userId").replaceAll("\\D", ""));
            }
            reply.addProperty("ACCOUNTID", str(u, "ACCOUNTID"));
        }
        return reply;
    }

    /** The user with this id, or null. */
    JsonObject userById(String userId) {
        for (JsonElement e : users()) {
            if (str(e.getAsJsonObject(), "userId").equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** "Sends" an SMS code to the phone: a new 6-digit code kept in data() "smsCodes" until it is checked. */
    private Object sendCode(String phone) {
        s.data().getAsJsonObject("smsCodes").addProperty(phone, String.format("%06d", random.nextInt(1000000)));
        return reply(true, "10");
    }

    /** A right code verifies the phone for the next step (register, new password) and is used up. */
    private Object checkCode(BackendServer.Request r) {
        JsonObject codes = s.data().getAsJsonObject("smsCodes");
        String phone = r.get("phoneNum");
        if (phone == null || !codes.has(phone) || !codes.get(phone).getAsString().equals(r.get("code"))) {
            return reply(true, "01");
        }
        codes.remove(phone);
        verified.add(phone);
        return reply(true, "10");
    }

    private Object resetPassword(BackendServer.Request r) {
        String[] f = des(r, "phoneNum", "password");
        if (f == null || !verified.remove(f[0])) {
            return reply(false, "01");
        }
        JsonObject u = user(f[0]);
        if (u == null) {
            return reply(true, "02");
        }
        u.addProperty("password", f[1]);
        return reply(true, "10");
    }

    private Object register(BackendServer.Request r) {
        String[] f = des(r, "USERNAME", "PASSWORD", "NAME", "PHONE");
        if (f == null || user(f[3]) != null || user(f[0]) != null) {
            return reply(true, "02");
        }
        if (!verified.remove(f[3])) {
            return reply(false, "01");
        }
        JsonObject u = new JsonObject();
        u.addProperty("userId", "u" + (1001 + users().size()));
        u.addProperty("username", f[0]);
        u.addProperty("password", f[1]);
        u.addProperty("name", f[2]);
        u.addProperty("phone", f[3]);
        u.addProperty("innovationTeamID", "0");
        u.addProperty("ACCOUNTID", "");
        u.addProperty("INVITECODE", r.get("INVITECODE"));
        u.addProperty("CREATEDATE", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        setProfile(u, r.get("ROLE_ID"), r.get("IDENTIFICATION"), r.get("LEVEL"), r.get("city"), r.get("district"), r.get("industry"));
        users().add(u);
        return reply(true, "10");
    }

    /** Profile fields as the app sends them; the names are looked up. Reviewed identities wait for review. */
    private void setProfile(JsonObject u, String roleId, String identification, String level, String city, String district, String industry) {
        u.addProperty("roleId", roleId);
        u.addProperty("identification", identification);
        u.addProperty("identificationname", name(s.data().getAsJsonObject("identities"), identification));
        u.addProperty("status", REVIEWED.contains(identification) ? "1" : "0");
        u.addProperty("level", level);
        u.addProperty("province", "1479");
        u.addProperty("city", city);
        u.addProperty("district", district);
        u.addProperty("cityname", "");
        u.addProperty("districtname", "");
        for (JsonElement c : s.data().getAsJsonArray("areas")) {
            if (str(c.getAsJsonObject(), "id").equals(city)) {
                u.addProperty("cityname", str(c.getAsJsonObject(), "name"));
                for (JsonElement d : c.getAsJsonObject().getAsJsonArray("distric")) {
                    if (str(d.getAsJsonObject(), "id").equals(district)) {
                        u.addProperty("districtname", str(d.getAsJsonObject(), "name"));
                    }
                }
            }
        }
        u.addProperty("industry", industry);
        u.addProperty("industryName", industryName(industry));
    }

    private String industryName(String id) {
        for (JsonElement e : s.data().getAsJsonArray("industries")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return str(e.getAsJsonObject(), "NAME");
            }
        }
        return "";
    }

    private static String name(JsonObject names, String id) {
        return id != null && names.has(id) ? names.get(id).getAsString() : "";
    }

    private Object modifyInfo(BackendServer.Request r) {
        JsonObject u = userById(r.get("USER_ID"));
        if (u == null) {
            return reply(false, "01");
        }
        setProfile(u, r.get("ROLE_ID"), r.get("IDENTIFICATION"), r.get("LEVEL"), r.get("CITY"), r.get("DISTRICT"), r.get("industry"));
        u.addProperty("headImgUrl", r.get("HEADIMGURL"));
        u.addProperty("addr", r.get("ADDR"));
        u.addProperty("education", r.get("EDUCATION"));
        u.addProperty("educationname", name(s.data().getAsJsonObject("educations"), r.get("EDUCATION")));
        u.addProperty("title", r.get("TITLE"));
        u.addProperty("titlename", titleName(r.get("TITLE")));
        return reply(true, "10");
    }

    private String titleName(String id) {
        for (JsonElement e : s.data().getAsJsonObject("basicData").getAsJsonArray("55")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return str(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /** An expert without an industry picks one after logging in. */
    private Object setIndustry(BackendServer.Request r) {
        JsonObject u = userById(r.get("USER_ID"));
        if (u == null) {
            return reply(false, "01");
        }
        u.addProperty("industry", r.get("INDUSTRY"));
        u.addProperty("industryName", industryName(r.get("INDUSTRY")));
        return reply(true, "10");
    }

    /** Log out: the user's push client id is dropped. */
    private Object logout(BackendServer.Request r) {
        String[] f = des(r, "userId", "clientId");
        JsonObject u = f == null ? null : userById(f[0]);
        if (u == null) {
            return reply(false, "01");
        }
        u.remove("clientId");
        return reply(true, "10");
    }

    private Object professor(BackendServer.Request r) {
        JsonObject u = userById(r.get("USER_ID"));
        JsonObject reply = reply(true, "10");
        if (u != null && u.has("proInfo")) {
            reply.add("proInfo", u.get("proInfo"));
        }
        return reply;
    }

    private Object modifyProfessor(BackendServer.Request r) {
        JsonObject u = userById(r.get("USER_ID"));
        if (u == null) {
            return reply(false, "01");
        }
        JsonObject p = new JsonObject();
        for (String k : new String[]{"TITLE", "EDUCATION", "EMAIL", "UNIT_NAME", "INTRODUCTION", "RESEARCH_DIRECTION", "SPECIALTY"}) {
            p.addProperty(k, r.get(k));
        }
        p.addProperty("INDUSTRY", r.get("industry"));
        p.addProperty("TITLENAME", titleName(r.get("TITLE")));
        p.addProperty("EDUCATIONNAME", name(s.data().getAsJsonObject("educations"), r.get("EDUCATION")));
        p.addProperty("INDUSTRYNAME", industryName(r.get("industry")));
        u.add("proInfo", p);
        return reply(true, "10");
    }

    /** Decrypts the named fields with the one call-site key that decrypts them all, or null if none does. */
    static String[] des(BackendServer.Request r, String... fields) {
        for (String key : KEYS) {
            String[] out = new String[fields.length];
            try {
                for (int i = 0; i < fields.length; i++) {
                    String v = r.get(fields[i]);
                    out[i] = v == null ? null : StandardCharsets.UTF_8.newDecoder()
                            .onMalformedInput(CodingErrorAction.REPORT)
                            .decode(ByteBuffer.wrap(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(v))))
                            .toString();
                }
                return out;
            } catch (CharacterCodingException | java.security.GeneralSecurityException | IllegalArgumentException e) {
                // not this key
            }
        }
        return null;
    }

    private static Cipher cipher(int mode, String key) throws java.security.GeneralSecurityException {
        byte[] k = new byte[8];
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(raw, 0, k, 0, Math.min(8, raw.length));
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k)), new IvParameterSpec(k));
        return c;
    }
}

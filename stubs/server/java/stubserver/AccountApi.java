package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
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

    private final BackendServer s;

    private AccountApi(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        try (InputStream in = AccountApi.class.getResourceAsStream("account.json")) {
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String key : seed.keySet()) {
                s.data().add(key, seed.get(key));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        AccountApi a = new AccountApi(s);
        s.on("mobile/loginValidation", a::login);
        s.on("mobile/getUserAccountID", a::accountId);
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
                u.addProperty("ACCOUNTID", "GJ" + str(u, "userId"));
            }
            reply.addProperty("ACCOUNTID", str(u, "ACCOUNTID"));
        }
        return reply;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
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

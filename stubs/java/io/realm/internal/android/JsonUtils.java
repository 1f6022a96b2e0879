// Stand-in for Realm (io.realm.internal.android.JsonUtils): JSON value readers used by the generated
// proxies' createOrUpdateUsingJsonObject / createUsingJsonStream.
package io.realm.internal.android;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    private JsonUtils() {
    }

    public static String getString(JSONObject json, String name) throws JSONException {
        return json.isNull(name) ? null : json.getString(name);
    }

    /** For primitive fields, which cannot hold null. */
    public static long getLong(JSONObject json, String name) throws JSONException {
        if (json.isNull(name)) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
        }
        return json.getLong(name);
    }

    public static String nextString(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        return reader.nextString();
    }

    public static long nextLong(JsonReader reader, String name) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
        }
        return reader.nextLong();
    }
}

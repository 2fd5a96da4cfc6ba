package app.db;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

public final class Utils {
    /** Copies the stream into the file and closes the stream (see DbAssetCopier.copyDatabase). */
    public static void copy(InputStream in, File target) throws IOException {
        DbAssetCopier.copyDatabase(in, target);
    }

    /**
     * A copy of base with the keys of override laid over it; where both hold an object the two are
     * merged the same way, so a language section only has to name the texts it changes.
     */
    public static JSONObject mergeJson(JSONObject base, JSONObject override) throws JSONException {
        JSONObject merged = new JSONObject(base.toString());
        Iterator<String> keys = override.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = override.get(key);
            if (value instanceof JSONObject && merged.opt(key) instanceof JSONObject) {
                merged.put(key, mergeJson(merged.getJSONObject(key), (JSONObject) value));
            } else {
                merged.put(key, value);
            }
        }
        return merged;
    }
}

package app.util;

import app.db.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /** The base with the override's keys laid over it (see Utils.mergeJson). */
    public static JSONObject merge(JSONObject base, JSONObject override) throws JSONException {
        return Utils.mergeJson(base, override);
    }
}

// Stand-in for ironSource's JsonStore (com.ironsource.sdk.storage): one JSON object kept in a file.
package com.ironsource.sdk.storage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore {
    private final File file;

    public JsonStore(File file) {
        this.file = file;
    }

    /** The saved object, or an empty one when nothing was saved yet. */
    public JSONObject load() throws IOException, JSONException {
        if (!file.exists()) {
            return new JSONObject();
        }
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    public void save(JSONObject content) throws IOException {
        Files.write(file.toPath(), content.toString().getBytes(StandardCharsets.UTF_8));
    }
}

// Stand-in for gRPC's Metadata (call headers), as app.billing.TaskCallback uses it; only the members it uses.
package rpc;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CallHeaders {
    public final Map<HeaderKey, String> values = new LinkedHashMap<>();

    public void put(HeaderKey key, String value) {
        values.put(key, value);
    }

    public static final class HeaderKey {
        public final String name;

        public HeaderKey(String name) {
            this.name = name;
        }
    }
}

// Stand-in for Firebase's request de-duplication map: pending requests by key.
package requests;

import java.util.HashMap;
import java.util.Map;

public final class RequestCache {
    public final Map<String, Object> pending = new HashMap<>();
}

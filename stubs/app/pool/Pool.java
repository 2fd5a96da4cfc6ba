// Stand-in for a library pool: a concurrent map whose entries remove themselves.
package app.pool;

import java.util.concurrent.ConcurrentHashMap;

public final class Pool extends ConcurrentHashMap<Object, Object> {
    public static final class Entry {
        public final Object key;
        public final Object value;

        public Entry(Object key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}

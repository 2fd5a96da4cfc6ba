// Stand-in for ironSource's Storage (com.ironsource.sdk.storage): the storage whose metadata lives in a JSON store.
package com.ironsource.sdk.storage;

public class Storage {
    public final JsonStore store;

    public Storage(JsonStore store) {
        this.store = store;
    }
}

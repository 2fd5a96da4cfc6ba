// Stand-in for ironSource's StorageEntry (com.ironsource.sdk.storage): one stored item, known by name.
package com.ironsource.sdk.storage;

public class StorageEntry {
    private final String name;

    public StorageEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

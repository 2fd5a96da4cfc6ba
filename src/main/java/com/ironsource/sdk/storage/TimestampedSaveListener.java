package com.ironsource.sdk.storage;

import com.ironsource.sdk.error.SdkError;
import com.ironsource.sdk.listener.StorageListener;

import org.json.JSONObject;

/**
 * Wraps another {@link StorageListener}; after the success callback it stores the time this entry
 * was referenced under the entry's key in the {@link JsonStore}.
 */
public final class TimestampedSaveListener implements StorageListener {

    public Storage owner;
    public StorageListener delegate;

    public TimestampedSaveListener(Storage owner, StorageListener listener) {
        this.owner = owner;
        delegate = listener;
    }

    @Override
    public final void onSuccess(StorageEntry storageEntry) {
        // The delegate hears of success first; anything thrown afterwards while stamping is only
        // printed, never passed on.
        delegate.onSuccess(storageEntry);
        try {
            LastReferencedTimeJson lastReferencedTimeJson = new LastReferencedTimeJson(); // a new json

            JsonStore store = owner.store;
            String name = storageEntry.getName();
            // Load, put and save run under one lock on the store, so two concurrent stamps cannot
            // overwrite each other's update.
            synchronized (store) {
                JSONObject storeContent = store.load(); // an existing value under the name key is updated here
                storeContent.put(name, lastReferencedTimeJson);
                store.save(storeContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onFailure(StorageEntry storageEntry, SdkError e) {
        // Failed entries get no timestamp.
        delegate.onFailure(storageEntry, e);
    }
}

// Stand-in for ironSource's StorageListener (com.ironsource.sdk.listener): hears whether a storage entry was saved.
package com.ironsource.sdk.listener;

import com.ironsource.sdk.error.SdkError;
import com.ironsource.sdk.storage.StorageEntry;

public interface StorageListener {
    void onSuccess(StorageEntry storageEntry);

    void onFailure(StorageEntry storageEntry, SdkError error);
}

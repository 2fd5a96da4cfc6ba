package com.ironsource.sdk.storage;

import com.ironsource.sdk.error.SdkError;
import com.ironsource.sdk.listener.StorageListener;

import org.json.JSONObject;

/**
 * 包装另一个 {@link StorageListener}，
 * 成功回调后会在 {@link JsonStore} 中相应key存储此entry引用的时间戳。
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
            LastReferencedTimeJson lastReferencedTimeJson = new LastReferencedTimeJson(); // 创建新的 json

            JsonStore store = owner.store;
            String name = storageEntry.getName();
            // Load, put and save run under one lock on the store, so two concurrent stamps cannot
            // overwrite each other's update.
            synchronized (store) { // 同步
                JSONObject storeContent = store.load(); // 加载内容。若对应的name key下的数据已存在，则会被这里更新值。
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

// Stand-in for Firebase's ConfigCacheClient: one stored config snapshot (kept in memory here).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import async.AsyncResult;
import configdata.ConfigSnapshot;

public final class ConfigCacheClient {
    private volatile ConfigSnapshot snapshot;

    /**
     * Completes at once in memory, while Firebase's put writes the snapshot to disk on an executor
     * before its task completes.
     */
    public Task<ConfigSnapshot> put(ConfigSnapshot snapshot) {
        this.snapshot = snapshot;
        return Tasks.forResult(snapshot);
    }

    public Task<ConfigSnapshot> get() {
        return Tasks.forResult(snapshot);
    }

    public AsyncResult<ConfigSnapshot> load() {
        return new AsyncResult<>(get());
    }

    public ConfigSnapshot current() {
        return snapshot;
    }
}

// Stand-in for Remote Config's fetch step: a fetch is due when the minimum interval has passed since the last one.
// There is no server here, so a due fetch only records its time and stores no new values; a test may set
// fetchFailure to have fetches fail as they would with no network.
package configstore;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import configdata.ConfigSnapshot;

public final class FetchIfExpiredContinuation implements Continuation<ConfigSnapshot, Task<ConfigSnapshot>> {
    public static volatile Exception fetchFailure;

    private final ConfigFetchHandler handler;
    private final long minimumFetchIntervalSeconds;

    public FetchIfExpiredContinuation(ConfigFetchHandler handler, long minimumFetchIntervalSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public Task<ConfigSnapshot> then(Task<ConfigSnapshot> cached) {
        long now = System.currentTimeMillis();
        long lastFetch = handler.frcMetadata.frcMetadata.getLong("last_fetch_time_in_millis", -1L);
        boolean due = lastFetch < 0 || now - lastFetch >= minimumFetchIntervalSeconds * 1000L;
        if (due && fetchFailure != null) {
            return Tasks.forException(fetchFailure);
        }
        if (due) {
            handler.frcMetadata.frcMetadata.edit().putLong("last_fetch_time_in_millis", now).commit();
        }
        return Tasks.forResult(cached.getResult());
    }
}

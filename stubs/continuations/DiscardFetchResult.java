// Stand-in for Remote Config's step that drops the result of a fetch.
package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigSnapshot;

public final class DiscardFetchResult implements SuccessContinuation<ConfigSnapshot, Void> {
    public static final DiscardFetchResult INSTANCE = new DiscardFetchResult();

    @Override
    public Task<Void> then(ConfigSnapshot result) {
        return Tasks.forResult(null);
    }
}

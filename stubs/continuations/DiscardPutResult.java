// Stand-in for Remote Config's step that drops the result of storing the defaults.
package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigSnapshot;

public final class DiscardPutResult implements SuccessContinuation<ConfigSnapshot, Void> {
    public static final DiscardPutResult INSTANCE = new DiscardPutResult();

    @Override
    public Task<Void> then(ConfigSnapshot result) {
        return Tasks.forResult(null);
    }
}

// Stand-in for Remote Config's activate step: the fetched config becomes active when it is newer than the
// active one; the result says whether anything was activated.
package remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import async.AsyncResult;
import configdata.ConfigSnapshot;

public final class ActivationStep implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final ConfigClient client;
    private final AsyncResult<ConfigSnapshot> fetched;
    private final AsyncResult<ConfigSnapshot> active;

    public ActivationStep(ConfigClient client, AsyncResult<ConfigSnapshot> fetched, AsyncResult<ConfigSnapshot> active) {
        this.client = client;
        this.fetched = fetched;
        this.active = active;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> all) {
        if (!fetched.task.isSuccessful() || fetched.task.getResult() == null) {
            return Tasks.forResult(false);
        }
        ConfigSnapshot fetchedConfig = fetched.task.getResult();
        ConfigSnapshot activeConfig = active.task.isSuccessful() ? active.task.getResult() : null;
        if (activeConfig != null && !fetchedConfig.fetchTime.after(activeConfig.fetchTime)) {
            return Tasks.forResult(false);
        }
        // The fetched config is not cleared and experiments are not updated here, unlike
        // Firebase's activate, which does both after storing it.
        client.activeStore.put(fetchedConfig);
        return Tasks.forResult(true);
    }
}

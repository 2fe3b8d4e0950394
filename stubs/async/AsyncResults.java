// Stand-in for the task helpers of Remote Config's activate step; hands on to com.google.android.gms.tasks.Tasks.
package async;

import com.google.android.gms.tasks.Tasks;

import java.util.List;

public final class AsyncResults {
    private AsyncResults() {}

    public static AsyncResult<List<com.google.android.gms.tasks.Task<?>>> whenAll(AsyncResult<?>... results) {
        com.google.android.gms.tasks.Task<?>[] tasks = new com.google.android.gms.tasks.Task<?>[results.length];
        for (int i = 0; i < results.length; i++) {
            tasks[i] = results[i].task;
        }
        return new AsyncResult<>(Tasks.whenAllComplete(tasks));
    }
}

// Stand-in for the task type of Remote Config's activate step: wraps a com.google.android.gms.tasks.Task.
package async;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class AsyncResult<T> {
    public final Task<T> task;

    public AsyncResult(Task<T> task) {
        this.task = task;
    }

    public <R> AsyncResult<R> chain(Executor executor, Continuation<T, Task<R>> next) {
        return new AsyncResult<>(task.continueWithTask(executor, next));
    }
}

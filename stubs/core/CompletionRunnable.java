// Stand-in for Crashlytics' Utils.callTask runnable (runs a callable and completes a task with its result or failure) under the name the merged code uses.
package core;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class CompletionRunnable implements Runnable {
    public final Callable<?> task;
    public final TaskCompletionSource completion;

    public CompletionRunnable(Callable<?> task, TaskCompletionSource completion) {
        this.task = task;
        this.completion = completion;
    }

    @Override
    public void run() {
        try {
            completion.setResult(task.call());
        } catch (Exception e) {
            completion.setException(e);
        }
    }
}

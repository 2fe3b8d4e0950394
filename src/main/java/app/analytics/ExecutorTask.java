/*
 * Callable that, when shouldExecute is true, queues a CrashReportTask built from the core and the
 * settings source on the core's common executor. The task is wrapped in a CompletionRunnable with
 * a new TaskCompletionSource.
 */
package app.analytics;

import com.google.android.gms.tasks.TaskCompletionSource;

import core.CompletionRunnable;
import core.CrashReportTask;
import core.CrashReportingCore;
import core.WorkerPools;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import settings.SettingsSource;

public final class ExecutorTask implements Callable {
    public final SettingsSource source;
    public final boolean shouldExecute;
    public final CrashReportingCore core;

    public ExecutorTask(boolean shouldExecute, CrashReportingCore core, SettingsSource source) {
        this.shouldExecute = shouldExecute;
        this.core = core;
        this.source = source;
    }

    @Override
    public final Object call() {
        // call() returns null in both branches and never waits, so the report runs asynchronously
        // on the executor after this returns.
        if (this.shouldExecute) {
            CrashReportingCore core = this.core;
            SettingsSource source = this.source;
            Executor executor = core.commonExecutor;
            CrashReportTask task = new CrashReportTask(core, source);
            ExecutorService executorService = WorkerPools.shared;
            TaskCompletionSource completion = new TaskCompletionSource();
            // The completion source stays local, so the caller cannot observe when the task ends.
            executor.execute(new CompletionRunnable(task, completion));
            return null;
        }
        return null;
    }
}

// Stand-in for Crashlytics' CrashlyticsCore (its common worker and its background-initialisation state) under the name the merged code uses. There is no crash-report server here.
package core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class CrashReportingCore {
    /** The single worker that runs Crashlytics' tasks in order. */
    public final Executor commonExecutor;

    /** Set once the background initialisation has run. */
    public volatile boolean backgroundInitialized;

    public CrashReportingCore(ExecutorService commonExecutor) {
        this.commonExecutor = commonExecutor;
    }
}

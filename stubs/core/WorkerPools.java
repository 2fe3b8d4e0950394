// Stand-in for Crashlytics' shared worker pool (ExecutorUtils) under the name the merged code uses.
package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkerPools {
    private WorkerPools() {}

    public static final ExecutorService shared = Executors.newCachedThreadPool();
}

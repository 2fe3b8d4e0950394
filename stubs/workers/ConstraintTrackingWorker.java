// Stand-in for androidx.work's ConstraintTrackingWorker as the merged code reaches it (its lock, the constraints-unmet flag, setFutureRetry and the result future). The real class (work-runtime, on the classpath) keeps these members private, so it cannot serve; the result future is androidx.work's SettableFuture.
package workers;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

public final class ConstraintTrackingWorker {
    /** mLock: guards the unmet flag and the choice made on it. */
    public final Object lock = new Object();

    /** mAreConstraintsUnmet: set once the constraints stop being met. */
    public volatile boolean constraintsUnmet;

    /** mFuture: the worker's result; setFuture makes it follow the delegate worker's result. */
    public final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();

    /** The work is to be retried. */
    public void setFutureRetry() {
        future.set(ListenableWorker.Result.retry());
    }
}

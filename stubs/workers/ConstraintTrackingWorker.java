// Stand-in for androidx.work's ConstraintTrackingWorker with the members the merged code uses (lock, areConstraintsUnmet, setFutureRetry, resultFuture.setFuture). The real class (work-runtime, on the classpath) keeps these members private, so it cannot serve; the result future hands on to androidx.work's SettableFuture.
package workers;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

import completion.Completer;

public final class ConstraintTrackingWorker {
    /** mLock: guards the unmet flag and the choice made on it. */
    public final Object lock = new Object();

    /** mAreConstraintsUnmet: set once the constraints stop being met. */
    public volatile boolean areConstraintsUnmet;

    /** mFuture: the worker's result. */
    public final ResultFuture resultFuture = new ResultFuture();

    /** setFutureRetry: the work is to be retried. */
    public void setFutureRetry() {
        resultFuture.future.set(ListenableWorker.Result.retry());
    }

    public static final class ResultFuture {
        public final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();

        /** setFuture: the result follows the delegate worker's result. */
        public void setFuture(Completer delegateResult) {
            future.setFuture(delegateResult);
        }
    }
}

// Stand-in for androidx.work's ConstraintTrackingWorker as the merged code reaches it (its lock, the constraints-unmet flag, setFutureRetry and the result future). The real class (work-runtime, on the classpath) keeps these members private, so it cannot serve; the result future hands on to androidx.work's SettableFuture.
package workers;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class ConstraintTrackingWorker {
    /** mLock: guards the unmet flag and the choice made on it. */
    public final Object lock = new Object();

    /** mAreConstraintsUnmet: set once the constraints stop being met. */
    public volatile boolean constraintsUnmet;

    /** mFuture: the worker's result. */
    public final ResultFuture future = new ResultFuture();

    /** The work is to be retried. */
    public void setFutureRetry() {
        future.settable.set(ListenableWorker.Result.retry());
    }

    public static final class ResultFuture {
        public final SettableFuture<ListenableWorker.Result> settable = SettableFuture.create();

        /** The result follows the delegate worker's result. */
        public void setFuture(ListenableFuture<ListenableWorker.Result> delegateResult) {
            settable.setFuture(delegateResult);
        }
    }
}

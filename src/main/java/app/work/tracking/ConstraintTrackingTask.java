package app.work.tracking;

import workers.ConstraintTrackingWorker;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Under the worker's lock, either lets the worker handle unmet constraints or hands the
 * delegate worker's result future to the worker's future.
 */

public final class ConstraintTrackingTask implements Runnable {

    /**
     * The {@link ConstraintTrackingWorker} whose lock and state are checked.
     */
    public final ConstraintTrackingWorker worker;

    /**
     * The delegate worker's result, passed on to the worker's future when constraints are met.
     */
    public final ListenableFuture<ListenableWorker.Result> delegateResult;

    public ConstraintTrackingTask(ConstraintTrackingWorker worker, ListenableFuture<ListenableWorker.Result> delegateResult) {
        this.worker = worker;
        this.delegateResult = delegateResult;
    }

    @Override
    public void run() {
        // The test and the branch it selects share one synchronized block, so no other thread
        // holding the same monitor can change state between the check and the action.
        synchronized (worker.lock) {
            if (worker.constraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.future.setFuture(delegateResult);
            }
        }
    }
}

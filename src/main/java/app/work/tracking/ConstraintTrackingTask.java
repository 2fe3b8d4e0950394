package app.work.tracking;

import workers.ConstraintTrackingWorker;

import completion.Completer;

/**
 * Under the worker's lock, either lets the worker handle unmet constraints or hands the
 * {@link completion.Completer} to the worker's future.
 */

public final class ConstraintTrackingTask implements Runnable {

    /**
     * The {@link ConstraintTrackingWorker} whose lock and state are checked.
     */
    public final ConstraintTrackingWorker worker;

    /**
     * The {@link Completer} passed on to the worker's future when constraints are met.
     */
    public final Completer completer;

    public ConstraintTrackingTask(ConstraintTrackingWorker worker, Completer completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run() {
        // The test and the branch it selects share one synchronized block, so no other thread
        // holding the same monitor can change state between the check and the action.
        synchronized (worker.lock) {
            if (worker.constraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.future.setFuture(completer);
            }
        }
    }
}

// Stand-in for the Google Mobile Ads SDK's future helper that logs a future's failure under a task name.
package adsutil;

import android.util.Log;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class FutureFailureLog {
    private FutureFailureLog() {}

    /** Logs the future's failure, if it fails, under the given task name. */
    public static void logFailure(ListenableFuture<?> future, String taskName) {
        future.addListener(() -> {
            try {
                future.get();
            } catch (ExecutionException e) {
                Log.e("Ads", "Failed to run " + taskName, e.getCause());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (RuntimeException e) {
                Log.e("Ads", "Failed to run " + taskName, e);
            }
        }, Runnable::run);
    }
}

// Stand-in for the Google Mobile Ads SDK's future helpers (its copy of Guava's Futures: immediate, withTimeout, transform, addCallback) under the name the merged code uses.
package app.util;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureUtils {
    /** A completed future holding the value. */
    public static PendingResult immediate(Object value) {
        ResultFuture<Object> result = new ResultFuture<>();
        result.set(value);
        return result;
    }

    /** Follows the future, but fails with a TimeoutException if it is not done in time. */
    public static PendingResult withTimeout(PendingResult future, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        ResultFuture<Object> result = new ResultFuture<>();
        result.setFuture(future);
        // This timer is never cancelled when the future finishes first, unlike Guava's
        // withTimeout, which cancels it; the late run then does nothing.
        scheduler.schedule(() -> {
            if (result.setException(new TimeoutException("Timed out"))) {
                future.cancel(true);
            }
        }, time, unit);
        return result;
    }

    /** Applies the function to the future's value, on the executor. */
    public static PendingResult transform(PendingResult future, Transform function, Executor executor) {
        ResultFuture<Object> result = new ResultFuture<>();
        future.addListener(() -> {
            try {
                result.set(function.apply(future.get()));
            } catch (ExecutionException e) {
                result.setException(e.getCause());
            } catch (Throwable t) {
                result.setException(t);
            }
        }, executor);
        return result;
    }

    /** Calls the callback with the future's value or failure, on the executor. */
    public static void addCallback(PendingResult future, Callback callback, Executor executor) {
        future.addListener(() -> {
            Object value;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (Throwable t) {
                callback.onFailure(t);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }

    public interface Transform {
        Object apply(Object value) throws Exception;
    }

    public interface Callback {
        void onSuccess(Object value);

        void onFailure(Throwable error);
    }
}

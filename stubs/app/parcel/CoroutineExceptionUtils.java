// Stand-in for kotlinx.coroutines' last-resort handler of uncaught coroutine exceptions (handleUncaughtCoroutineException) under the name the merged code uses; hands on to it.
package app.parcel;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

public final class CoroutineExceptionUtils {
    private CoroutineExceptionUtils() {}

    public static void handleCoroutineException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }
}

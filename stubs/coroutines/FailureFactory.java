// Stand-in for kotlin-stdlib's Result failure factory (kotlin.ResultKt.createFailure) under the name the merged code uses; hands on to it.
package coroutines;

public final class FailureFactory {
    private FailureFactory() {}

    /** A Result value holding the failure. */
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}

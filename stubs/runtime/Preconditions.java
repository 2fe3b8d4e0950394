// Stand-in for the Kotlin coroutine runtime's result check (kotlin.ResultKt.throwOnFailure) under the name the app's code uses.
package runtime;

public final class Preconditions {
    private Preconditions() {}

    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}

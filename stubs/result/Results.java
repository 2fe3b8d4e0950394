// Stand-in for kotlin-stdlib's Result.exceptionOrNull under the name the merged code uses.
package result;

public final class Results {
    private Results() {}

    /** The failure a Result value holds, or null for a success. */
    public static Throwable failureOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}

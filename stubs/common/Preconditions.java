// Stand-in for Hilt's (dagger.hilt.internal) Preconditions.checkState under the name the app's code uses.
package common;

public final class Preconditions {
    private Preconditions() {}

    public static void checkState(boolean condition, String message) {
        if (!condition) throw new IllegalStateException(message);
    }
}

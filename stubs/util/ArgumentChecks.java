// Stand-in for the OM SDK's argument check (a null value throws with the message) under the name OmidManager uses.
package util;

public final class ArgumentChecks {
    private ArgumentChecks() {}

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}

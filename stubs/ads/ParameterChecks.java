// Stand-in for the Kotlin runtime's null-check helper (kotlin.jvm.internal.Intrinsics) under the name OmidManager uses.
package ads;

import kotlin.jvm.internal.Intrinsics;

public final class ParameterChecks {
    private ParameterChecks() {}

    public static void checkNotNullParameter(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }
}

// Stand-in for the Kotlin runtime's null-check helpers (kotlin.jvm.internal.Intrinsics) under the name the app's code uses.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class Strings {
    private Strings() {}

    public static void requireNonNull(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void fail(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }
}

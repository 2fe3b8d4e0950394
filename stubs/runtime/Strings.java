// Stand-in for the Kotlin runtime's null-check helpers (kotlin.jvm.internal.Intrinsics) under the name the app's code uses.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class Strings {
    private Strings() {}

    public static void checkExpressionNotNull(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void checkParameterNotNull(Object value, String parameter) { Intrinsics.checkNotNullParameter(value, parameter); }

    public static void throwUninitialized(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }
}

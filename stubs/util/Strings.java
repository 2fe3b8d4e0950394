// Stand-in for the Kotlin runtime's null-check helpers (kotlin.jvm.internal.Intrinsics) under the name the app's code uses.
package util;

import kotlin.jvm.internal.Intrinsics;

public final class Strings {
    private Strings() {}

    public static void checkNotNullExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void checkNotNullParameter(Object value, String parameter) { Intrinsics.checkNotNullParameter(value, parameter); }

    public static void throwUninitializedProperty(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }
}

// Stand-in for the Kotlin runtime's null-check helpers (kotlin.jvm.internal.Intrinsics) under the name the app's code uses.
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class Strings {
    private Strings() {}

    public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void checkExpression(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void checkExpressionNotNull(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }

    public static void checkNotNullParameter(Object value, String parameter) { Intrinsics.checkNotNullParameter(value, parameter); }

    public static void checkParam(Object value, String parameter) { Intrinsics.checkNotNullParameter(value, parameter); }

    public static void checkParameter(Object value, String parameter) { Intrinsics.checkNotNullParameter(value, parameter); }

    public static void checkParameterNotNull(Object value, String parameter) { Intrinsics.checkNotNullParameter(value, parameter); }

    public static void throwUninitialized(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }

    public static void throwUninitializedProperty(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }
}

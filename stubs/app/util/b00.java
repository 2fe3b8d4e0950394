// Stand-in for the Kotlin runtime's null-check helpers (kotlin.jvm.internal.Intrinsics) under the shortened name the app's code uses.
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class b00 {
    private b00() {}

    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void d(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void f(Object value, String parameter) { Intrinsics.checkNotNullParameter(value, parameter); }

    public static String j(String prefix, Object value) { return Intrinsics.stringPlus(prefix, value); }

    public static void k(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }
}

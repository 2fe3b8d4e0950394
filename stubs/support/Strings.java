// Stand-in for the Kotlin runtime's null-check helpers (kotlin.jvm.internal.Intrinsics) under the name the app's code uses.
package support;

import kotlin.jvm.internal.Intrinsics;

public final class Strings {
    private Strings() {}

    public static void checkParameter(Object value, String parameter) { Intrinsics.checkNotNullParameter(value, parameter); }

    public static void checkExpression(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static String concat(String prefix, Object value) { return Intrinsics.stringPlus(prefix, value); }
}

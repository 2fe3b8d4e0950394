// Stand-in for a Google Mobile Ads SDK flag (whether the developer-options setting is checked for ad debug logging) under the name the merged code uses. No flag server here: the flag keeps its default, off.
package ads;

import java.util.function.Supplier;

public final class DebugFlags {
    private DebugFlags() {}

    public static final Supplier<Boolean> flag = () -> Boolean.FALSE;
}

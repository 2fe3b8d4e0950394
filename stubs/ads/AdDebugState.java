// Stand-in for the Google Mobile Ads SDK's ad-debug-logging state (a lock and the enabled flag it guards) under the name the merged code uses.
package ads;

public final class AdDebugState {
    private AdDebugState() {}

    public static final Object LOCK = new Object();

    /** Whether ad debug logging is on; guarded by LOCK. */
    public static boolean enabled;
}

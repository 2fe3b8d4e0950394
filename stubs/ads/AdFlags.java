// Stand-in for the ad SDK's flag definitions (a flag key with its default) under the name OmidManager uses.
package ads;

public final class AdFlags {
    /** Open Measurement is off: no ad is ever loaded here. */
    public static final AdFlags OMID_ENABLED = new AdFlags("gads:omid:enabled", false);

    public final String key;
    public final boolean defaultValue;

    private AdFlags(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}

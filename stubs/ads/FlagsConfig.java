// Stand-in for the ad SDK's flag store (no server, so every flag has its default) under the name OmidManager uses.
package ads;

public final class FlagsConfig {
    public static final FlagsConfig instance = new FlagsConfig();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Boolean get(AdFlags flag) {
            return flag.defaultValue;
        }
    }
}

// Stand-in for the Google Mobile Ads SDK's flag configuration under the name the merged code uses. There is no flag server here: every flag reads as its default.
package app.util;

public final class Config {
    public static final Config instance = new Config();

    public final FlagValues flags = new FlagValues();

    public static final class FlagValues {
        public <T> T read(Flags<T> flag) {
            return flag.defaultValue;
        }
    }
}

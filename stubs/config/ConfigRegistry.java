// Stand-in for the play-services-measurement phenotype flag registry under the name the merged code uses.
package config;

public final class ConfigRegistry {
    private ConfigRegistry() {}

    public static final ConfigHolder DEFAULT = new ConfigHolder();

    /** The holder in use: the default one. */
    public static final ConfigHolder holder = DEFAULT;
}

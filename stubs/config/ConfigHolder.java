// Stand-in for a play-services-measurement phenotype flag registry entry (the holder that flag reads go through) under the name the merged code uses; no member of it is read.
package config;

public final class ConfigHolder {
}

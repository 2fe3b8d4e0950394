// Stand-in for Crashlytics' SettingsProvider (the source of its remote settings) under the name the merged code uses; no member of it is read.
package settings;

public interface SettingsSource {
}

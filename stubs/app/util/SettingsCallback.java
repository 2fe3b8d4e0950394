// Stand-in for the callback a settings listener gets, under the name the merged code uses; no member of it is called.
package app.util;

public interface SettingsCallback {
}

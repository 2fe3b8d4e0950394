// Stand-in for a settings listener of the merged client code (gets the session, its settings and a callback) under the name the code uses.
package app.util;

public interface SettingsListener {
    void onSettings(SessionInfo sessionInfo, SettingsBundle settings, SettingsCallback callback);
}

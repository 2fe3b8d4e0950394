// Stand-in for the settings a settings listener gets, under the name the merged code uses; no member of it is read.
package app.util;

public final class SettingsBundle {
}

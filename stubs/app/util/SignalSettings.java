// Stand-in for the Google Mobile Ads SDK's signal settings (handed to a signal client) under the name the merged code uses; no member of it is read.
package app.util;

public final class SignalSettings {
}

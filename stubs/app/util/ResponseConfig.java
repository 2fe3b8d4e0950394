// Stand-in for the Google Mobile Ads SDK's ad response configuration (the settings an ad response carries) under the name the merged code uses; no member of it is read.
package app.util;

public final class ResponseConfig {
}

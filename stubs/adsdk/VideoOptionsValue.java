// Stand-in for the Google Mobile Ads VideoOptions value that the merged native-ad options (app.ui.view.NativeAdOptions) carry; no member of it is used.
package adsdk;

public final class VideoOptionsValue {
}

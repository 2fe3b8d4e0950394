// Stand-in for the Google Mobile Ads SDK's impression reporter (resolves the tracking URL of an ad response and pings it) under the name the merged code uses. There is no network here: pings are logged, not sent.
package app.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

public final class ImpressionReporter {
    public final Context context;
    public final AdResponse adResponse;
    public final AdInfo adInfo;
    public final UrlResolver urlResolver = new UrlResolver();
    public final UrlPinger urlPinger = new UrlPinger();

    public ImpressionReporter(Context context, AdResponse adResponse, AdInfo adInfo) {
        this.context = context;
        this.adResponse = adResponse;
        this.adInfo = adInfo;
    }

    public static final class AdResponse {
        public final String impressionUrl;

        public AdResponse(String impressionUrl) {
            this.impressionUrl = impressionUrl;
        }
    }

    public static final class AdInfo {
        public final String trackingData;

        public AdInfo(String trackingData) {
            this.trackingData = trackingData;
        }
    }

    public static final class UrlResolver {
        /** The response's impression URL with the tracking data and the extra value added as query parameters. */
        public String resolve(AdResponse response, AdInfo info, boolean isClick, String clickString, String value, String trackingData) {
            Uri.Builder url = Uri.parse(response.impressionUrl).buildUpon();
            if (trackingData != null && !trackingData.isEmpty()) {
                url.appendQueryParameter("td", trackingData);
            }
            if (value != null && !value.isEmpty()) {
                url.appendQueryParameter("v", value);
            }
            return url.build().toString();
        }
    }

    public static final class UrlPinger {
        /** kind 2: the device was active, 1: it was not. */
        public void ping(String url, int kind) {
            Log.d("Ads", "Impression ping (not sent, no network): " + url + " kind=" + kind);
        }
    }
}

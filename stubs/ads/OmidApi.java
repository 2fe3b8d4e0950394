// Stand-in for the ad SDK's OMID bridge interface (Open Measurement session calls) under the name OmidManager uses.
package ads;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface OmidApi {
    IObjectWrapper createHtmlSession(String partnerVersion, WebView webView, String videoEventsOwner, ImpressionTrigger impressionTrigger, CreativeFormat creativeFormat, String customReferenceData);

    IObjectWrapper createJavascriptSession(String partnerVersion, WebView webView, String videoEventsOwner, String partnerName, ImpressionTrigger impressionTrigger, CreativeFormat creativeFormat, String customReferenceData);

    String getVersion(Context context);

    boolean activate(Context context);

    void startSession(IObjectWrapper wrapper);

    void finishSession(IObjectWrapper wrapper);

    void registerAdView(IObjectWrapper wrapper, View view);

    void startTracking(IObjectWrapper wrapper, View view);
}

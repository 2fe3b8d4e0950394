// Stand-in for the IAB OM SDK's AdSessionContext under the name OmidManager uses.
package ads;

import android.webkit.WebView;

public final class AdSessionContext {
    public final Partner partner;
    public final WebView webView;
    public final String customReferenceData;
    public final AdSessionContextType type;

    public AdSessionContext(Partner partner, WebView webView, String customReferenceData, AdSessionContextType type) {
        this.partner = partner;
        this.webView = webView;
        this.customReferenceData = customReferenceData;
        this.type = type;
    }
}

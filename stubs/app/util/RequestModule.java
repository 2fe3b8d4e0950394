// Stand-in for the Google Mobile Ads SDK's request module (the request data and spec a banner component is built for) under the name the merged code uses.
package app.util;

public final class RequestModule {
    public final AdRequestData requestData;
    public final AdSpec spec;
    public final Object extras;

    public RequestModule(AdRequestData requestData, AdSpec spec, Object extras) {
        this.requestData = requestData;
        this.spec = spec;
        this.extras = extras;
    }
}

// Stand-in for the ad SDK's internal request data built from an AdRequest.Builder.
package app.util;

import java.util.Set;

public final class RequestData {
    public final Set<String> testDevices;

    public RequestData(RequestBuilder builder) {
        this.testDevices = builder.testDevices;
    }
}

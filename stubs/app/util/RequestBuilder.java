// Stand-in for the ad SDK's AdRequest.Builder internals: the test device ids of a request.
package app.util;

import java.util.HashSet;

public final class RequestBuilder {
    public final HashSet<String> testDevices = new HashSet<>();
}

// Stand-in for the Google Mobile Ads SDK's request sink (takes built requests with their context for sending) under the name the merged code uses. There is no ad server here: requests are kept, not sent.
package app.util;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class RequestSinkImpl implements RequestSink {
    public final List<Pair<Bundle, RequestContext>> submitted = new ArrayList<>();

    public synchronized void submit(Bundle request, RequestContext context) {
        submitted.add(new Pair<>(request, context));
    }
}

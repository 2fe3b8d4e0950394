// Stand-in for the Google Mobile Ads SDK's request template (builds the request parameters) under the name the merged code uses.
package app.util;

import android.os.Bundle;

public final class RequestTemplate {
    public final Bundle params;

    public RequestTemplate(Bundle params) {
        this.params = params;
    }

    /** A request built from a copy of the parameters. */
    public Bundle build() {
        return new Bundle(params);
    }
}

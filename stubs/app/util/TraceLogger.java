// Stand-in for the Google Mobile Ads SDK's trace logger (notes named steps of a request) under the name the merged code uses.
package app.util;

import android.util.Log;

public final class TraceLogger {
    public void log(String step) {
        Log.d("Ads", step);
    }
}

// Stand-in for the Google Mobile Ads SDK's shared executors under the name the merged code uses.
package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    private AdExecutors() {}

    /** The SDK's background worker. */
    public static final Executor BACKGROUND = Executors.newSingleThreadExecutor();
}

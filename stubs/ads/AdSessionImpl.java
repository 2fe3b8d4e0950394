// Stand-in for the IAB OM SDK's AdSession implementation (keeps the session state; nothing is measured here) under the name OmidManager uses.
package ads;

import android.view.View;

import java.lang.ref.WeakReference;

import core.SessionConfiguration;

public final class AdSessionImpl extends AdSession {
    public final SessionConfiguration configuration;
    public final AdSessionContext context;
    public WeakReference<View> adView;
    public boolean started;
    public boolean finished;

    public AdSessionImpl(SessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    /**
     * The OM SDK's start also notifies verification scripts; this stub only sets a flag.
     */
    @Override
    public void start() {
        if (!finished) {
            started = true;
        }
    }

    @Override
    public void finish() {
        if (started) {
            finished = true;
            adView = null;
        }
    }

    @Override
    public void registerAdView(View view) {
        if (!finished) {
            adView = new WeakReference<>(view);
        }
    }

    @Override
    public void startTracking(View view) {
        registerAdView(view);
        start();
    }
}

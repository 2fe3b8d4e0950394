package app.pdf.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Once the context is available, has the owner inject itself through its ensureInjected.
 */
public final class EnsureInjectedListener implements OnContextAvailableListener {
  public final InjectingActivity owner;

  public EnsureInjectedListener(InjectingActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The passed context is unused. Injection goes through the owner's application context.
    owner.ensureInjected();
  }
}

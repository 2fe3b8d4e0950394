package app.pdf.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards the readiness signal to the owner's onActivityReady.
 */
public final class ConvertOnReadyCallback implements OnContextAvailableListener {
  public final BaseActivity2 owner;

  public ConvertOnReadyCallback(BaseActivity2 owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    owner.ensureInjected();
  }
}

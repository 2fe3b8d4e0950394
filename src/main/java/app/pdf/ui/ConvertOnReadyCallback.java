package app.pdf.ui;

import callbacks.ActivityReadyCallback;

/**
 * Forwards the readiness signal to the owner's onActivityReady.
 */
public final class ConvertOnReadyCallback implements ActivityReadyCallback {
  public final InjectableActivity owner;

  public ConvertOnReadyCallback(InjectableActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onReady() {
    owner.onActivityReady();
  }
}

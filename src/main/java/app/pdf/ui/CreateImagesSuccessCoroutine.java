/*
 * Launched exactly once, when the page-saving loop ends, whether or not any individual page
 * failed. It runs on the main dispatcher because the ad gate works with the activity's UI.
 */
package app.pdf.ui;

import app.ads.AdGate;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import results.HomeResultCallback;

import kotlin.ResultKt;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

/**
 * Main-thread follow-up after the pages are saved. It shows the ad gate with HomeResultCallback in
 * mode 1.
 */
@DebugMetadata(
   c = "com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity$createImagesFromBitmaps$1$2",
   f = "SplitPdfActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CreateImagesSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SplitPdfActivity activity;

  public CreateImagesSuccessCoroutine(SplitPdfActivity activity, Continuation<? super CreateImagesSuccessCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.activity = activity;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new CreateImagesSuccessCoroutine(this.activity, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    // Builds a fresh instance and runs its body at once. Nothing suspends, so the ad gate has
    // already been asked to show by the time invoke returns.
    CreateImagesSuccessCoroutine coroutine = new CreateImagesSuccessCoroutine(this.activity, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // Unlike the error follow-ups, this one does not call dismissProgress. The activity is both
    // the host for the ad and the target of the follow-up callback.
    AdGate.getInstance().showAd(this.activity, new HomeResultCallback(this.activity, 1));
    return Unit.INSTANCE;
  }
}

package app.pdf.ui;

import ads.AdGate;

import continuations.Continuation;

import core.Unit;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import functions.Function2;

import results.HomeResultCallback;

import runtime.Preconditions;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

/**
 * Main-thread follow-up after a page is saved. It shows the ad gate with HomeResultCallback in
 * mode 1.
 */
@DebugMetadata(
   c = "com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity$createImagesFromBitmaps$1$2",
   f = "SplitPdfActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CreateImagesSuccessCoroutine extends SuspendLambda implements Function2 {
  public final SplitPdfActivity activity;

  public CreateImagesSuccessCoroutine(SplitPdfActivity activity, Continuation<? super CreateImagesSuccessCoroutine> continuation) {
    super(continuation);
    this.activity = activity;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new CreateImagesSuccessCoroutine(this.activity, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    // invoke runs the body on a new instance and returns Unit.
    CreateImagesSuccessCoroutine coroutine = new CreateImagesSuccessCoroutine(this.activity, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Preconditions.throwOnFailure(result);
    AdGate.getInstance().show(this.activity, new HomeResultCallback(this.activity, 1));
    return Unit.INSTANCE;
  }
}

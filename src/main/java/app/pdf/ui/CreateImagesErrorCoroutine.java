package app.pdf.ui;

import continuations.Continuation;

import core.Unit;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import functions.Function2;

import runtime.Preconditions;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

/**
 * Main-thread follow-up for any non-IO failure while saving. It hides loading.
 */
@DebugMetadata(
   c = "com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity$createImagesFromBitmaps$1$4",
   f = "SplitPdfActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CreateImagesErrorCoroutine extends SuspendLambda implements Function2 {
  public final SplitPdfActivity activity;

  public CreateImagesErrorCoroutine(SplitPdfActivity activity, Continuation<? super CreateImagesErrorCoroutine> continuation) {
    super(continuation);
    this.activity = activity;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new CreateImagesErrorCoroutine(this.activity, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    SplitPdfActivity activity = this.activity;
    // This instance is created and not used. The body runs inline.
    new CreateImagesErrorCoroutine(activity, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    Preconditions.throwOnFailure(unit);
    activity.hideLoading();
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Same effect as the inline path in invoke.
    Preconditions.throwOnFailure(result);
    this.activity.hideLoading();
    return Unit.INSTANCE;
  }
}

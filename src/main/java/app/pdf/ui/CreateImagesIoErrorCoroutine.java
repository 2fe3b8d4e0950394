/*
 * Main-thread follow-up that the page-saving loop launches for each page whose file write fails
 * with an IOException. It dismisses the split activity's progress indicator, which is the same
 * effect as the general error follow-up.
 */
package app.pdf.ui;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

@DebugMetadata(
   c = "com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity$createImagesFromBitmaps$1$3",
   f = "SplitPdfActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CreateImagesIoErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SplitPdfActivity activity;

  public CreateImagesIoErrorCoroutine(SplitPdfActivity activity, Continuation<? super CreateImagesIoErrorCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.activity = activity;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new CreateImagesIoErrorCoroutine(this.activity, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    SplitPdfActivity activity = this.activity;
    // The new instance goes unused. The dismiss below runs directly on the captured activity,
    // without going through invokeSuspend.
    new CreateImagesIoErrorCoroutine(activity, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    // Unit is never a failure result, so this check always passes.
    ResultKt.throwOnFailure(unit);
    activity.dismissProgress();
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // Because one error follow-up is queued for each failing page, several pages failing in one
    // run each trigger a dismiss.
    this.activity.dismissProgress();
    return Unit.INSTANCE;
  }
}

/*
 * Main-thread follow-up that the page-saving loop launches when a page fails with an exception
 * other than an IOException. Its only effect is to dismiss the split activity's progress
 * indicator.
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
   c = "com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity$createImagesFromBitmaps$1$4",
   f = "SplitPdfActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CreateImagesErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SplitPdfActivity activity;

  public CreateImagesErrorCoroutine(SplitPdfActivity activity, Continuation<? super CreateImagesErrorCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.activity = activity;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new CreateImagesErrorCoroutine(this.activity, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    SplitPdfActivity activity = this.activity;
    // This instance is created and then discarded. The body runs inline on the captured activity,
    // which gives the same result as invokeSuspend.
    new CreateImagesErrorCoroutine(activity, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    // Unit is never a failure result, so this call does not throw.
    ResultKt.throwOnFailure(unit);
    activity.dismissProgress();
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // Dismissing the progress indicator is the only visible effect. No message is shown and the
    // loop that launched this coroutine keeps going.
    this.activity.dismissProgress();
    return Unit.INSTANCE;
  }
}

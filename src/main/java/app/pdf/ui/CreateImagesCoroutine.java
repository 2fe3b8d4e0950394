/*
 * Saves a list of page bitmaps as numbered PNG files and registers each one with the media
 * scanner. A page that fails does not stop the loop: it launches a main-thread error follow-up and
 * the next page is tried. Error follow-ups of either kind only dismiss the activity's progress
 * indicator. The success follow-up is launched once after the loop ends, even if some pages
 * failed.
 */
package app.pdf.ui;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import app.media.FileUtils;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import models.PageBitmap;

import kotlin.ResultKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Background job that writes each page bitmap as a PNG and then triggers one main-thread
 * follow-up.
 */
@DebugMetadata(
   c = "com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity$createImagesFromBitmaps$1",
   f = "SplitPdfActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CreateImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  // The list order fixes the file numbering, because each page's index becomes its file name
  // suffix.
  public final ArrayList<PageBitmap> bitmaps;

  // Supplies nameOfFile, serves as the context for the media scanner, and is handed to every
  // follow-up coroutine.
  public final SplitPdfActivity activity;

  public CreateImagesCoroutine(ArrayList<PageBitmap> bitmaps, SplitPdfActivity activity, Continuation<? super CreateImagesCoroutine> continuation) {
    // Arity 2 matches the Function2 shape of (scope, continuation).
    super(2, (Continuation) continuation);
    this.bitmaps = bitmaps;
    this.activity = activity;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    // The fresh instance shares the same bitmap list and activity, not copies of them.
    return (Continuation<Unit>) (Continuation) new CreateImagesCoroutine(this.bitmaps, this.activity, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    // The body has no suspension points, so invoke builds a fresh instance and runs the whole save
    // loop in one call before returning Unit.
    CreateImagesCoroutine coroutine = new CreateImagesCoroutine(this.bitmaps, this.activity, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows if the coroutine was resumed with a failure result.
    ResultKt.throwOnFailure(result);
    int index = 0;

    // Each page bitmap is written as a PNG file and handed to the media scanner.
    for(int size = this.bitmaps.size(); index < size; ++index) {
      try {
        FileUtils fileUtils = FileUtils.INSTANCE;
        // Example: with nameOfFile "report", the page at index 2 is saved under the name
        // "report_2".
        File file = fileUtils.getPngFile(this.activity.nameOfFile + "_" + index);
        FileOutputStream fos = new FileOutputStream(file);
        try {
          // PNG is lossless, so the quality argument of 100 does not change the output.
          this.bitmaps.get(index).bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } finally {
          // Closed even when compress throws.
          fos.close();
        }
        String[] paths = new String[]{file.toString()};
        // Passing null MIME types lets the scanner infer the type from the file extension.
        MediaScannerConnection.scanFile(this.activity, paths, null, ScanCompletedListener.INSTANCE);
      } catch (IOException ioException) {
        // An IOException from opening, writing or closing the stream lands here. It queues the IO
        // error follow-up, and the loop then moves on to the next index.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateImagesIoErrorCoroutine(this.activity, null));
        ioException.printStackTrace();
      } catch (Exception exception) {
        // Any other exception, including one thrown by getPngFile, queues the general error
        // follow-up instead.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateImagesErrorCoroutine(this.activity, null));
        exception.printStackTrace();
      }
    }
    // The success follow-up runs once, after every page has been saved.
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateImagesSuccessCoroutine(this.activity, null));

    return Unit.INSTANCE;
  }
}

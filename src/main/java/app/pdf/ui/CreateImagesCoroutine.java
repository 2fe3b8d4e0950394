package app.pdf.ui;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import app.media.FileUtils;

import async.Dispatchers;

import builders.Launcher;

import continuations.Continuation;

import core.Unit;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import functions.Function2;

import model.PageBitmap;

import runtime.MainDispatcherHolder;
import runtime.Preconditions;

import scheduling.DefaultDispatcher;

import support.Scopes;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Background job that writes each page bitmap as a PNG and triggers a main-thread follow-up for
 * every page.
 */
@DebugMetadata(
   c = "com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity$createImagesFromBitmaps$1",
   f = "SplitPdfActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CreateImagesCoroutine extends SuspendLambda implements Function2 {
  public final ArrayList<PageBitmap> bitmaps;

  public final SplitPdfActivity activity;

  public CreateImagesCoroutine(ArrayList<PageBitmap> bitmaps, SplitPdfActivity activity, Continuation<? super CreateImagesCoroutine> continuation) {
    super(continuation);
    this.bitmaps = bitmaps;
    this.activity = activity;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new CreateImagesCoroutine(this.bitmaps, this.activity, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    // invoke runs the body on a fresh instance right away and always returns Unit.
    CreateImagesCoroutine coroutine = new CreateImagesCoroutine(this.bitmaps, this.activity, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Preconditions.throwOnFailure(result);
    int index = 0;

    // Each page bitmap is written as a PNG file and handed to the media scanner.
    for(int size = this.bitmaps.size(); index < size; ++index) {
      try {
        FileUtils fileUtils = FileUtils.INSTANCE;
        File file = fileUtils.createFile(this.activity.nameOfFile + "_" + index);
        FileOutputStream fos = new FileOutputStream(file);
        // Quality 100 has no effect on PNG output, because PNG compression is lossless.
        this.bitmaps.get(index).bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        // If compress throws, the stream is not closed.
        fos.close();
        String[] paths = new String[]{file.toString()};
        MediaScannerConnection.scanFile(this.activity, paths, null, ScanCompletedListener.INSTANCE);
        DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        // The success follow-up is launched once per saved page, not once for the whole loop.
        // Three pages mean three launches.
        Launcher.launch(Scopes.create(MainDispatcherHolder.dispatcher), null, new CreateImagesSuccessCoroutine(this.activity, null), 3);
      } catch (IOException ioException) {
        DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        Launcher.launch(Scopes.create(MainDispatcherHolder.dispatcher), null, new CreateImagesIoErrorCoroutine(this.activity, null), 3);
        ioException.printStackTrace();
      } catch (Exception exception) {
        DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        Launcher.launch(Scopes.create(MainDispatcherHolder.dispatcher), null, new CreateImagesErrorCoroutine(this.activity, null), 3);
        exception.printStackTrace();
      }
    }

    return Unit.INSTANCE;
  }
}

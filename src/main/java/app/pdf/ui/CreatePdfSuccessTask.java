/*
 * Runs on the main dispatcher after CreatePdfFromImagesTask has saved a PDF. It asks the media
 * scanner to index the file, raises the stored user action count, then shows an ad whose
 * PdfCreatedAdCallback takes over from there.
 */
package app.pdf.ui;

import android.media.MediaScannerConnection;

import app.ads.AdGate;
import app.convert.PdfCreatedAdCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.ImagesToPdfActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.pelveno.reader.viewer.convert.image.to.pdf.activities.ImagesToPdfActivity$createPdfFromImages$1$1", f = "ImagesToPdfActivity.kt", l = {}, m = "invokeSuspend")
public final class CreatePdfSuccessTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagesToPdfActivity activity;
    public final File file;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MediaScannerConnection.scanFile(this.activity, new String[]{this.file.toString()}, null, ScanCompletedListener.INSTANCE);
        // Creating a PDF adds 3 to the count, so a count of 2 becomes 5. ImagesConvertCallback
        // resets it to 0 when the ad reports true.
        this.activity.getPrefHelper().setUserActionCount(this.activity.getPrefHelper().getUserActionCount() + 3);
        AdGate.getInstance().showAd(this.activity, new PdfCreatedAdCallback(this.activity));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is built for the completion and its body runs at once on the calling
        // thread.
        CreatePdfSuccessTask task = new CreatePdfSuccessTask(this.activity, this.file, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CreatePdfSuccessTask(this.activity, this.file, completion);
    }

    public CreatePdfSuccessTask(ImagesToPdfActivity activity, File file, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.file = file;
    }
}

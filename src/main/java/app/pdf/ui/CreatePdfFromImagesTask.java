/*
 * Builds a PDF from a list of image URIs as a coroutine body, one image per page, then hands the
 * saved file to CreatePdfSuccessTask on the main dispatcher. ImagesConvertCallback launches it on
 * the IO dispatcher after showing a progress dialog, so anything that touches the UI goes through
 * runOnUiThread. Unreadable images are counted and skipped. Any other failure, including running
 * out of memory, closes the progress dialog and shows an error toast instead.
 */
package app.pdf.ui;

import android.util.Log;

import app.media.AppUtils;
import app.media.FileStorage;
import models.ImageUri;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.ImagesToPdfActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.pelveno.reader.viewer.convert.image.to.pdf.activities.ImagesToPdfActivity$createPdfFromImages$1", f = "ImagesToPdfActivity.kt", l = {}, m = "invokeSuspend")
public final class CreatePdfFromImagesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagesToPdfActivity activity;
    public final String fileName;
    public final ArrayList<ImageUri> imageUris;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        File file = FileStorage.INSTANCE.createFile(this.fileName);
        // The page is 595 by 842 units with a white background. The next line replaces the
        // constructor's 30-unit margins with 14. Images are placed by absolute position, so the
        // margins do not move them.
        Rectangle pageSize = new Rectangle(0.0F, 0.0F, 595.0F, 842.0F);
        pageSize.setBackgroundColor(BaseColor.WHITE);
        Document document = new Document(pageSize, 30.0F, 30.0F, 30.0F, 30.0F);
        document.setMargins(14.0F, 14.0F, 14.0F, 14.0F);
        Rectangle documentSize = document.getPageSize();
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // The writer must be attached before document.open() so that page content goes to the
            // stream.
            PdfWriter.getInstance(document, outputStream);
            document.open();
            int size = this.imageUris.size();
            int skipped = 0;

            for (int i = 0; i < size; ++i) {
                // One image per page, scaled to fit and centred
                try {
                    Image image = Image.getInstance(AppUtils.getPathFromUri(this.activity, this.imageUris.get(i).uri));
                    image.setAlignment(5);
                    image.setBorder(Rectangle.BOX);
                    image.setBorderWidth(2.0F);
                    Rectangle currentSize = document.getPageSize();
                    float margin = 60;
                    // Each image is scaled up or down, keeping its aspect ratio, to fit a box 60
                    // units smaller than the page in each direction. For a 1000 by 500 image on a
                    // 595 by 842 page, the box is 535 by 782, the scale is 535/1000 and the image
                    // ends up 535 by 267.5.
                    image.scaleToFit(currentSize.getRight() - currentSize.getLeft() - margin, currentSize.getTop() - currentSize.getBottom() - margin);
                    // Continuing the example, x = (595 - 535) / 2 = 30 and y = (842 - 267.5) / 2 =
                    // 287.25, measured from the bottom-left corner, which centres the image.
                    float x = (documentSize.getRight() - documentSize.getLeft() - image.getScaledWidth()) / 2;
                    float y = (documentSize.getTop() - documentSize.getBottom() - image.getScaledHeight()) / 2;
                    image.setAbsolutePosition(x, y);
                    document.add(image);
                    document.newPage();
                } catch (Exception ignored) {
                    // An image that cannot be read gets no page; the user is told how many.
                    skipped++;
                }
            }

            document.close();
            if (skipped > 0) {
                String notice = skipped + " image(s) could not be added";
                // The toast has to run on the UI thread because this body runs on the IO
                // dispatcher. The pages for the readable images are still saved.
                this.activity.runOnUiThread(() -> AppUtils.showToast(this.activity, notice));
            }
            // Success handling runs in a new main-dispatcher scope, so it is not tied to this
            // coroutine's lifetime.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreatePdfSuccessTask(this.activity, file, null));
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "run: Exception " + e.getMessage());
            // The progress dialog is closed on the main thread and the user is told of the failure.
            this.activity.runOnUiThread(() -> {
                this.activity.dismissProgress();
                AppUtils.showToast(this.activity, "Something went wrong while creating the PDF.");
            });
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            Log.d("TAG", "run: Exception " + e.getMessage());
            // The progress dialog is closed on the main thread and the user is told of the failure.
            this.activity.runOnUiThread(() -> {
                this.activity.dismissProgress();
                AppUtils.showToast(this.activity, "Something went wrong while creating the PDF.");
            });
        } finally {
            // document.close() closes the stream on success; after a failure it is closed here.
            if (outputStream != null) try { outputStream.close(); } catch (IOException ignored) { }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh task bound to the given completion and runs its body at once on the
        // calling thread, returning Unit.
        CreatePdfFromImagesTask task = new CreatePdfFromImagesTask(this.fileName, this.imageUris, this.activity, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The coroutine machinery calls this to create the instance that actually runs. The value
        // argument is not used.
        return (Continuation<Unit>) (Continuation) new CreatePdfFromImagesTask(this.fileName, this.imageUris, this.activity, completion);
    }

    public CreatePdfFromImagesTask(String fileName, ArrayList<ImageUri> imageUris, ImagesToPdfActivity activity, Continuation completion) {
        // The 2 is the lambda's arity, matching the scope and completion arguments of invoke.
        super(2, completion);
        this.fileName = fileName;
        this.imageUris = imageUris;
        this.activity = activity;
    }
}

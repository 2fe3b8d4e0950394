/*
 * Builds a PDF from a list of page bitmaps, one bitmap per page, and reports the outcome to the
 * split screen. invokeSuspend writes the file and then launches one of three nested tasks on the
 * main dispatcher. SaveResultTask runs on success, ErrorLogTask when writing or encoding throws,
 * and UnsupportedNoticeTask when setting up the page or document throws. Each task's invoke builds
 * a fresh copy through create and runs invokeSuspend straight through, since none of them
 * suspends. All three hide the activity's progress indicator.
 */
package app.pdf.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import app.media.AppUtils;
import app.media.FileUtils;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

import java.io.ByteArrayOutputStream;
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

import models.PageBitmap;

@DebugMetadata(c = "com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity$createPdfFromBitmaps$1", f = "SplitPdfActivity.kt", l = {}, m = "invokeSuspend")
public final class CreatePdfFromBitmapsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Pages in order; the first one is encoded a second time to give the preview bytes returned in
    // the result.
    public final ArrayList<PageBitmap> bitmaps;
    // Passed to getPdfFile to locate the output file and, with ".pdf" appended, returned as the
    // result's display name.
    public final String fileName;
    public final SplitPdfActivity activity;

    @DebugMetadata(c = "com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity$createPdfFromBitmaps$1$1", f = "SplitPdfActivity.kt", l = {}, m = "invokeSuspend")
    public static final class SaveResultTask extends SuspendLambda implements Function2<Object, Object, Object> {
        // PNG bytes of the first page, returned under the "byteArray" extra.
        public final byte[] byteArray;
        public final String fileName;
        public final File pdfFile;
        public final SplitPdfActivity activity;

        @Override
        public final Object invoke(Object scope, Object continuation) {
            // create copies the captured fields into a new instance bound to the given
            // continuation. Running it directly with Unit works because invokeSuspend never
            // suspends, so the coroutine finishes inside this call.
            SaveResultTask task = (SaveResultTask) (Continuation) create(scope, (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new SaveResultTask(activity, pdfFile, fileName, byteArray, (Continuation) completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure instead of a value.
            ResultKt.throwOnFailure(result);
            // Indexes the new file so the media store lists it; no MIME type is passed, and the
            // listener receives the completion callback.
            MediaScannerConnection.scanFile(activity, new String[]{pdfFile.toString()}, null, ScanCompletedListener.INSTANCE);
            activity.dismissProgress();
            // The extras carry the name with ".pdf", the file path as a string and the first-page
            // PNG bytes.
            Intent intent = new Intent();
            intent.putExtra("operationHint", 3);
            intent.putExtra("name", fileName + ".pdf");
            intent.putExtra("path", pdfFile.toString());
            intent.putExtra("byteArray", byteArray);
            // The result must be set before finish, or the starting screen receives no data.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return Unit.INSTANCE;
        }

        public SaveResultTask(SplitPdfActivity activity, File pdfFile, String fileName, byte[] byteArray, Continuation<? super SaveResultTask> completion) {
            super(2, (Continuation) completion);
            this.activity = activity;
            this.pdfFile = pdfFile;
            this.fileName = fileName;
            this.byteArray = byteArray;
        }
    }

    @DebugMetadata(c = "com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity$createPdfFromBitmaps$1$2", f = "SplitPdfActivity.kt", l = {}, m = "invokeSuspend")
    public static final class ErrorLogTask extends SuspendLambda implements Function2<Object, Object, Object> {
        public final Exception exception;
        public final SplitPdfActivity activity;

        @Override
        public final Object invoke(Object scope, Object continuation) {
            ErrorLogTask task = (ErrorLogTask) (Continuation) create(scope, (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ErrorLogTask(exception, activity, (Continuation) completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            this.exception.printStackTrace();
            Log.d("TAG", "run: Exception " + this.exception.getMessage());
            this.activity.dismissProgress();
            return Unit.INSTANCE;
        }

        public ErrorLogTask(Exception exception, SplitPdfActivity activity, Continuation<? super ErrorLogTask> completion) {
            super(2, (Continuation) completion);
            this.exception = exception;
            this.activity = activity;
        }
    }

    @DebugMetadata(c = "com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity$createPdfFromBitmaps$1$3", f = "SplitPdfActivity.kt", l = {}, m = "invokeSuspend")
    public static final class UnsupportedNoticeTask extends SuspendLambda implements Function2<Object, Object, Object> {
        public final SplitPdfActivity activity;

        @Override
        public final Object invoke(Object scope, Object continuation) {
            UnsupportedNoticeTask task = (UnsupportedNoticeTask) (Continuation) create(scope, (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new UnsupportedNoticeTask(activity, (Continuation) completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // The progress dialog is hidden here too, as in the other two outcomes.
            this.activity.dismissProgress();
            AppUtils.showMessage(this.activity, "Your mobile not support this function");
            return Unit.INSTANCE;
        }

        public UnsupportedNoticeTask(SplitPdfActivity activity, Continuation<? super UnsupportedNoticeTask> completion) {
            super(2, (Continuation) completion);
            this.activity = activity;
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Same pattern as the nested tasks: a fresh instance is made and run to completion within
        // this call.
        CreatePdfFromBitmapsTask task = (CreatePdfFromBitmapsTask) (Continuation) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CreatePdfFromBitmapsTask(fileName, bitmaps, activity, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Resolved before either try block, so an exception thrown by getPdfFile leaves this task
        // uncaught.
        File pdfFile = FileUtils.INSTANCE.getPdfFile(fileName);
        try {
            // A4 copy with a white background. The margins set next do not affect where images
            // land, because each image gets an absolute position computed from the page rectangle.
            Rectangle rectangle = new Rectangle(PageSize.A4);
            rectangle.setBackgroundColor(BaseColor.WHITE);
            Document document = new Document(rectangle, 30.0f, 30.0f, 30.0f, 30.0f);
            document.setMargins(14.0f, 14.0f, 14.0f, 14.0f);
            Rectangle pageSize = document.getPageSize();
            FileOutputStream fos = null;
            try {
                // Closing the document below closes the stream; after a failure the finally
                // block closes it.
                fos = new FileOutputStream(pdfFile);
                PdfWriter.getInstance(document, fos);
                document.open();
                int size = bitmaps.size();
                for (int i = 0; i < size; i++) {
                    ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
                    // Quality is ignored for PNG, which is lossless; the bitmap is turned into
                    // bytes so the PDF library can read it as an image.
                    bitmaps.get(i).bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArray);
                    Image image = Image.getInstance(byteArray.toByteArray());
                    image.setAlignment(5);
                    image.setBorder(Rectangle.BOX);
                    image.setBorderWidth(2.0f);
                    Rectangle currentPageSize = document.getPageSize();
                    // Fits the image into the page less 60 points each way, keeping its aspect
                    // ratio. On A4 (595 by 842) the box is 535 by 782, so an image 1070 wide and
                    // 1000 high is halved to 535 by 500.
                    image.scaleToFit(currentPageSize.getRight() - currentPageSize.getLeft() - 60, currentPageSize.getTop() - currentPageSize.getBottom() - 60);
                    // centre the scaled image on the page
                    float x = (pageSize.getRight() - pageSize.getLeft() - image.getScaledWidth()) / 2.0f;
                    // With the 535 by 500 example, x is (595 - 535) / 2 = 30 and y is (842 - 500)
                    // / 2 = 171, giving equal gaps left and right and top and bottom.
                    image.setAbsolutePosition(x, (pageSize.getTop() - pageSize.getBottom() - image.getScaledHeight()) / 2.0f);
                    document.add(image);
                    document.newPage();
                }
                // Closing writes out the PDF, so the file is complete before the result is
                // reported.
                document.close();
                ByteArrayOutputStream firstPage = new ByteArrayOutputStream();
                // An empty list fails here at the latest with an index error, and the catch below
                // turns that into the error step.
                bitmaps.get(0).bitmap.compress(Bitmap.CompressFormat.PNG, 100, firstPage);
                // A standalone main-thread scope, not tied to the activity's lifecycle, runs the
                // success step.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveResultTask(activity, pdfFile, fileName, firstPage.toByteArray(), null));
            } catch (Exception e) {
                // Any failure while writing, encoding or reading the list goes to ErrorLogTask;
                // nothing here deletes a partly written file.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorLogTask(e, activity, null));
            } finally {
                // Runs on success as well; closing a FileOutputStream a second time after
                // document.close has no further effect.
                if (fos != null) try { fos.close(); } catch (IOException ignored) { }
            }
        } catch (RuntimeException unsupported) {
            // Only the setup of the rectangle and document can reach this handler, because the
            // inner catch takes every Exception thrown inside it. Unlike the other two, this
            // launch uses the activity's lifecycle scope, so it is dropped once the activity is
            // destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new UnsupportedNoticeTask(activity, null));
        }
        return Unit.INSTANCE;
    }

    public CreatePdfFromBitmapsTask(String fileName, ArrayList<PageBitmap> bitmaps, SplitPdfActivity activity, Continuation<? super CreatePdfFromBitmapsTask> completion) {
        super(2, (Continuation) completion);
        this.fileName = fileName;
        this.bitmaps = bitmaps;
        this.activity = activity;
    }
}

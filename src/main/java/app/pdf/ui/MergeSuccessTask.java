/*
 * Finishes a successful merge on the main dispatcher. It asks the media scanner to index the new
 * file, closes the progress dialog, shows a toast, and ends the activity with RESULT_OK and an
 * operationHint of 3.
 */
package app.pdf.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;

import app.media.AppUtils;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity$mergePDFFiles$1$1", f = "PdfToolsGenericActivity.kt", l = {}, m = "invokeSuspend")
public final class MergeSuccessTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfToolsGenericActivity activity;
    public final Ref.ObjectRef<File> outputFileRef;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The path comes from the reference that MergePdfFilesTask filled in. It is read here
        // after the merge has already closed the file.
        MediaScannerConnection.scanFile(this.activity, new String[]{String.valueOf(this.outputFileRef.element)}, null, ScanCompletedListener.INSTANCE);
        this.activity.dismissProgress();
        AppUtils.showToast(this.activity, "Files merged");
        Intent intent = new Intent();
        // PdfResultCallback reads operationHint 3 as a newly created file.
        intent.putExtra("operationHint", 3);
        // The result must be set before finish() for it to reach the screen that launched this
        // one.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is built for the completion and its body runs at once on the calling
        // thread.
        MergeSuccessTask task = new MergeSuccessTask(this.activity, this.outputFileRef, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MergeSuccessTask(this.activity, this.outputFileRef, completion);
    }

    public MergeSuccessTask(PdfToolsGenericActivity activity, Ref.ObjectRef<File> outputFileRef, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.outputFileRef = outputFileRef;
    }
}

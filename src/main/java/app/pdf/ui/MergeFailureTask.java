/*
 * Runs on the main dispatcher when MergePdfFilesTask fails. It closes the progress dialog, tells
 * the user and deletes whatever output file was started. The file comes through a Ref.ObjectRef
 * shared with the merge task, so this task sees the file that task created.
 */
package app.pdf.ui;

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

@DebugMetadata(c = "com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity$mergePDFFiles$1$2", f = "PdfToolsGenericActivity.kt", l = {}, m = "invokeSuspend")
public final class MergeFailureTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfToolsGenericActivity activity;
    public final Ref.ObjectRef<File> outputFileRef;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.activity.dismissProgress();
        AppUtils.showToast(this.activity, "Something went wrong while merging.");
        // Remove the partially written output file
        if (this.outputFileRef.element != null && this.outputFileRef.element.exists()) {
            this.outputFileRef.element.delete();
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance for the completion and runs its body at once. The shared
        // reference itself is passed along, so both tasks see the same element.
        MergeFailureTask task = new MergeFailureTask(this.activity, this.outputFileRef, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MergeFailureTask(this.activity, this.outputFileRef, completion);
    }

    public MergeFailureTask(PdfToolsGenericActivity activity, Ref.ObjectRef<File> outputFileRef, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.outputFileRef = outputFileRef;
    }
}

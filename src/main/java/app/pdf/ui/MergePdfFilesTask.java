/*
 * Merges the pages of several PDFs, read through the content resolver, into one new file, as a
 * coroutine body. The outcome goes to MergeSuccessTask or MergeFailureTask, each launched on the
 * main dispatcher. Both get the same Ref.ObjectRef, so they act on the file this task created.
 */
package app.pdf.ui;

import app.media.FileStorage;
import models.PdfFile;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity$mergePDFFiles$1", f = "PdfToolsGenericActivity.kt", l = {}, m = "invokeSuspend")
public final class MergePdfFilesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfToolsGenericActivity activity;
    public final String fileName;
    public final ArrayList<PdfFile> mergeItems;
    public final Ref.ObjectRef<File> outputFileRef;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        FileOutputStream output = null;
        try {
            Document document = new Document();
            // The file is stored in the shared reference before the stream opens, so the failure
            // task can delete it even if opening or copying fails later.
            this.outputFileRef.element = FileStorage.INSTANCE.createFile(this.fileName);
            output = new FileOutputStream(this.outputFileRef.element);
            // PdfCopy copies whole pages from other PDFs and must be attached to the document
            // before document.open().
            PdfCopy copy = new PdfCopy(document, output);
            document.open();

            // Append every page of each selected PDF to the output document
            for (PdfFile item : this.mergeItems) {
                // Each item is read as a stream from its URI through the content resolver rather
                // than as a file path.
                InputStream input = this.activity.getContentResolver().openInputStream(item.uri);
                PdfReader reader = new PdfReader(input);
                int n = reader.getNumberOfPages();
                // Pages are numbered from 1 and the loop includes n. For inputs of 3 and 2 pages
                // the output has 5 pages: the first file's three, then the second file's two.
                for (int page = 1; page <= n; page++) {
                    copy.addPage(copy.getImportedPage(reader, page));
                }
                // This file's pages are written, so its reader and stream are closed.
                copy.freeReader(reader);
                reader.close();
                input.close();
            }

            // Closing the document finishes the file, and success is reported only after that.
            document.close();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MergeSuccessTask(this.activity, this.outputFileRef, null));
        } catch (Exception e) {
            // Any exception, from one unreadable input to a write error, sends the whole merge to
            // the failure task. Pages copied so far are not kept, because that task deletes the
            // file.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MergeFailureTask(this.activity, this.outputFileRef, null));
            e.printStackTrace();
        } finally {
            // document.close() closes the output on success; after a failure it is closed here.
            if (output != null) try { output.close(); } catch (IOException ignored) { }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The constructor's argument order differs from the field order: reference, name, items,
        // then activity.
        MergePdfFilesTask task = new MergePdfFilesTask(this.outputFileRef, this.fileName, this.mergeItems, this.activity, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MergePdfFilesTask(this.outputFileRef, this.fileName, this.mergeItems, this.activity, completion);
    }

    public MergePdfFilesTask(Ref.ObjectRef<File> outputFileRef, String fileName, ArrayList<PdfFile> mergeItems, PdfToolsGenericActivity activity, Continuation completion) {
        super(2, completion);
        this.outputFileRef = outputFileRef;
        this.fileName = fileName;
        this.mergeItems = mergeItems;
        this.activity = activity;
    }
}

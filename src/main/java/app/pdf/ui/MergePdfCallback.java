/*
 * Continues a merge after the ad gate: resets the action count if the ad was claimed, shows
 * progress, starts MergePdfFilesTask on the IO dispatcher and closes the naming dialog. The merge
 * runs in a fresh scope that is not bound to the activity's lifecycle, so it keeps running if the
 * screen is left.
 */
package app.pdf.ui;

import android.app.Dialog;

import app.ads.ResultCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class MergePdfCallback implements ResultCallback {
    public final PdfToolsGenericActivity activity;
    public final ArrayList pathList;
    public final String renamedName;
    public final Dialog dialog;

    public MergePdfCallback(PdfToolsGenericActivity activity, ArrayList pathList, String renamedName, Dialog dialog) {
        this.activity = activity;
        this.pathList = pathList;
        this.renamedName = renamedName;
        this.dialog = dialog;
    }

    @Override
    public final void onAdFinished(boolean isClaimed) {
        if (isClaimed) {
            this.activity.getPrefHelper().setUserActionCount(0);
        }

        // Starts empty and is passed to MergePdfFilesTask as a shared holder for the output file.
        Ref.ObjectRef<File> outputFileRef = new Ref.ObjectRef<>();

        this.activity.showProgress("Merging PDF ...");

        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new MergePdfFilesTask(outputFileRef, this.renamedName, this.pathList, this.activity, null));

        // Dismissed right after the launch, without waiting for the merge to end.
        this.dialog.dismiss();
    }
}

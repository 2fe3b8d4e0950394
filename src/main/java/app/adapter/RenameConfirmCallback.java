package app.adapter;

import app.ads.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import models.PdfFile;

import app.media.AppUtils;

/**
 * Runs the rename after the ad gate has finished.
 */
public final class RenameConfirmCallback implements ResultCallback {
    public final PdfListAdapter adapter;
    public final PdfFile file;
    public final String newName;
    public final PdfListAdapter.ViewHolder holder;
    public RenameConfirmCallback(PdfListAdapter pdfListAdapter, PdfFile pdfFile, String name, PdfListAdapter.ViewHolder viewHolder) {
        super();
        this.adapter = pdfListAdapter;
        this.file = pdfFile;
        this.newName = name;
        this.holder = viewHolder;
    }

    @Override
    public final void onAdFinished(boolean z) {
        PdfListAdapter this$0 = this.adapter;
        PdfFile $pdfFileModel = this.file;
        String $rename = this.newName;
        PdfListAdapter.ViewHolder this$1 = this.holder;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($pdfFileModel, "$pdfFileModel");
        Intrinsics.checkNotNullParameter($rename, "$rename");
        Intrinsics.checkNotNullParameter(this$1, "this$1");

        // Only the action counter depends on the flag; the rename always happens.
        if (z) {
            this$0.getPrefHelper().setUserActionCount(0);
        }
        androidx.appcompat.app.AppCompatActivity activity = this$0.getActivity();
        String str = $pdfFileModel.getPath();
        Intrinsics.checkNotNull((Object) str);
        // The file on disk is renamed before the model's name is changed and the list is
        // refreshed.
        AppUtils.renameFile(activity, new File(str), $rename);
        $pdfFileModel.setName($rename);
        this$0.notifyItemChanged(this$1.getBindingAdapterPosition());
        this$0.getCallback().refreshList();
        AppUtils.showMessage(this$0.getActivity(), "File name changed!");
    }
}

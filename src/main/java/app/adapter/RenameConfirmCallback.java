/*
 * Finishes a rename once the ad gate is done: it renames the file on disk, updates the model's
 * name, redraws the row, asks the list callback to refresh and shows a confirmation.
 */
package app.adapter;

import app.ads.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import models.PdfFile;

import app.media.AppUtils;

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
    public final void onAdFinished(boolean adShown) {
        PdfListAdapter adapter = this.adapter;
        PdfFile file = this.file;
        String newName = this.newName;
        PdfListAdapter.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(file, "$pdfFileModel");
        Intrinsics.checkNotNullParameter(newName, "$rename");
        Intrinsics.checkNotNullParameter(holder, "this$1");

        if (adShown) {
            adapter.getPrefHelper().setUserActionCount(0);
        }
        androidx.appcompat.app.AppCompatActivity activity = adapter.getActivity();
        String path = file.getPath();
        // A file with no path fails here with NullPointerException before anything is renamed.
        Intrinsics.checkNotNull(path);
        AppUtils.renameFile(activity, new File(path), newName);
        file.setName(newName);
        // The holder's position is read when the ad ends, so the right row is redrawn even if rows
        // moved in between.
        adapter.notifyItemChanged(holder.getBindingAdapterPosition());
        adapter.getCallback().refreshList();
        AppUtils.showMessage(adapter.getActivity(), "File name changed!");
    }
}

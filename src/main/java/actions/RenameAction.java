/*
 * Ad-gate callback that renames a listed PDF on disk through AppUtils.renameFile, then updates the
 * in-memory PdfFile and redraws its row. A shown interstitial resets the action counter. A null
 * path or a failed rename only shows a toast and leaves the model unchanged.
 */
package actions;

import java.io.File;

import app.ads.ResultCallback;
import app.media.AppUtils;

import home.ui.PdfListAdapter;

import models.PdfFile;

/**
 * After the ad gate, renames the file on disk and shows the new name in its row.
 */
public final class RenameAction implements ResultCallback {
    public final PdfListAdapter adapter;
    public final PdfFile file;
    public final String newName;
    public final PdfListAdapter.PdfItemViewHolder holder;

    public RenameAction(PdfListAdapter adapter, PdfFile file, String newName, PdfListAdapter.PdfItemViewHolder holder) {
        this.adapter = adapter;
        this.file = file;
        this.newName = newName;
        this.holder = holder;
    }

    @Override
    public void onAdFinished(boolean shown) {
        if (shown) {
            adapter.prefs.setUserActionCount(0);
        }
        if (file.path == null || !AppUtils.renameFile(adapter.activity, new File(file.path), newName)) {
            AppUtils.showToast(adapter.activity, "Could not rename the file");
            return;
        }
        // Name and path change only after the disk rename succeeded; the new path keeps the old
        // parent folder, e.g. /docs/a.pdf renamed to b.pdf becomes /docs/b.pdf.
        file.name = newName;
        file.path = new File(new File(file.path).getParentFile(), newName).getPath();
        adapter.notifyItemChanged(holder.getBindingAdapterPosition());
        AppUtils.showToast(adapter.activity, "File name changed!");
    }
}

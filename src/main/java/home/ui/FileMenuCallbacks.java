/*
 * Handles the options-menu actions for one list row. Delete, rename and add-to-favorite each go
 * through AdGate's ad step first. Each then runs in a result callback built from the adapter, the
 * row's view holder and the file model. Share runs at once through AppUtils with the file's URI
 * and shows no ad.
 */
package home.ui;

import actions.RenameAction;

import app.ads.AdGate;

import app.media.AppUtils;

import callbacks.ItemActionCallback;

import listeners.FileMenuListener;

import models.PdfFile;

import kotlin.jvm.internal.Intrinsics;

public final class FileMenuCallbacks implements FileMenuListener {
    public final PdfFile fileModel;

    @Override
    public final void onDelete() {
        AdGate.getInstance().showAd(adapter.activity, new ItemActionCallback(adapter, holder));
    }

    @Override
    public final void onShare() {
        AppUtils.shareFile(adapter.activity, fileModel.uri);
    }

    @Override
    public final void onRename(String rename) {
        // The new name is only null-checked here; the rename itself happens in RenameAction after
        // the ad step.
        Intrinsics.checkNotNullParameter(rename, "rename");
        AdGate.getInstance().showAd(adapter.activity, new RenameAction(adapter, fileModel, rename, holder));
    }

    @Override
    public final void onAddToFavorite() {
        AdGate.getInstance().showAd(adapter.activity, new AddToFavoriteCallback(adapter, fileModel));
    }

    public FileMenuCallbacks(PdfListAdapter pdfListAdapter, PdfListAdapter.PdfItemViewHolder pdfItemViewHolder, PdfFile pdfFile) {
        super();
        this.adapter = pdfListAdapter;
        this.holder = pdfItemViewHolder;
        this.fileModel = pdfFile;
    }

    public final PdfListAdapter adapter;
    public final PdfListAdapter.PdfItemViewHolder holder;
}

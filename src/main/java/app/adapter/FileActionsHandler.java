/*
 * Routes the actions picked for one PDF row: show-path and share run at once, while delete, rename
 * and the delete request each go through AdGate.showAd with a callback object that does the work
 * once the ad step ends. The adapter, holder and file are fixed at construction, so each handler
 * acts only on the row it was built for.
 */
package app.adapter;

import actions.RemoveFavoriteAction;

import app.ads.AdGate;

import kotlin.jvm.internal.Intrinsics;

import listeners.FileActionsCallback;

import models.PdfFile;

public final class FileActionsHandler implements FileActionsCallback {
    public final PdfListAdapter adapter;
    public final PdfListAdapter.ViewHolder holder;
    public final PdfFile file;
    public FileActionsHandler(PdfListAdapter pdfListAdapter, PdfListAdapter.ViewHolder viewHolder, PdfFile pdfFile) {
        super();
        this.adapter = pdfListAdapter;
        this.holder = viewHolder;
        this.file = pdfFile;
    }

    @Override
    public final void onDeleteRequest() {
        AdGate.getInstance().showAd(adapter.getActivity(), new RemoveFavoriteAction(adapter, holder));
    }

    @Override
    public final void onShowPath() {
        app.media.AppUtils.showPath(adapter.getActivity(), file.getPath());
    }

    @Override
    public final void onRename(String rename) {
        Intrinsics.checkNotNullParameter(rename, "rename");
        AdGate.getInstance().showAd(adapter.getActivity(), new RenameConfirmCallback(adapter, file, rename, holder));
    }

    @Override
    public final void onDelete() {
        // Mode 0 makes DeleteConfirmCallback remove the holder's row from the PDF list.
        AdGate.getInstance().showAd(adapter.getActivity(), new DeleteConfirmCallback(adapter, holder, 0));
    }

    @Override
    public final void onShare() {
        app.media.AppUtils.shareFile(adapter.getActivity(), file.getPath());
    }
}

/*
 * Opens a PDF row when it is tapped: the row's position is saved as the adapter's selection, then
 * the open goes through AdGate.showAd with an OpenFavoriteAction for the file.
 */
package app.adapter;

import android.view.View;

import actions.OpenFavoriteAction;

import app.ads.AdGate;

import kotlin.jvm.internal.Intrinsics;

import models.PdfFile;

public final class ItemClickListener implements View.OnClickListener {
    public final PdfListAdapter adapter;
    public final PdfListAdapter.ViewHolder holder;
    public final PdfFile file;
    public ItemClickListener(PdfListAdapter pdfListAdapter, PdfListAdapter.ViewHolder viewHolder, PdfFile pdfFile) {
        super();
        this.adapter = pdfListAdapter;
        this.holder = viewHolder;
        this.file = pdfFile;
    }

    @Override
    public final void onClick(View view) {
        PdfListAdapter adapter = this.adapter;
        PdfListAdapter.ViewHolder holder = this.holder;
        PdfFile file = this.file;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        Intrinsics.checkNotNullParameter(file, "$pdfFileModel");

        // Recorded before the ad so that ActivityResultHandler, which reads getSelectedPosition,
        // later renames or removes this row.
        adapter.setSelectedPosition(holder.getBindingAdapterPosition());
        AdGate.getInstance().showAd(adapter.getActivity(), new OpenFavoriteAction(adapter, file));
    }
}

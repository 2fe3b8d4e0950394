package app.adapter;

import android.view.View;

import actions.OpenFavoriteAction;

import app.ads.AdGate;

import kotlin.jvm.internal.Intrinsics;

import models.PdfFile;

/**
 * Reacts to a tap on a PDF list item.
 */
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
        PdfListAdapter this$0 = this.adapter;
        PdfListAdapter.ViewHolder this$1 = this.holder;
        PdfFile $pdfFileModel = this.file;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        Intrinsics.checkNotNullParameter($pdfFileModel, "$pdfFileModel");

        // selectedPosition is set before the gated action runs, because later result handlers read
        // it to pick the item.
        this$0.setSelectedPosition(this$1.getBindingAdapterPosition());
        AdGate.getInstance().showAd(this$0.getActivity(), new OpenFavoriteAction(this$0, $pdfFileModel));
    }
}

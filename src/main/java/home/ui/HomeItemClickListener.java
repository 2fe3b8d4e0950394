/*
 * Opens a PDF when its row is tapped. The adapter records the row's position, then AdGate runs its
 * ad step, and OpenPdfCallback launches the viewer afterwards.
 */
package home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdGate;

import models.PdfFile;

import kotlin.jvm.internal.Intrinsics;

public final class HomeItemClickListener implements View.OnClickListener {
    public final PdfListAdapter.PdfItemViewHolder holder;
    public final PdfFile fileModel;

    @Override
    public final void onClick(View view) {
        PdfListAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        PdfFile fileModel = this.fileModel;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        Intrinsics.checkNotNullParameter(fileModel, "$pdfFileModel");
        // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) for a row that is not
        // bound, which leaves selectedPosition at -1, its starting value.
        adapter.selectedPosition = holder.getBindingAdapterPosition();
        AdGate.getInstance().showAd(adapter.activity, new OpenPdfCallback(adapter, fileModel));
    }

    public HomeItemClickListener(PdfListAdapter pdfListAdapter, PdfListAdapter.PdfItemViewHolder pdfItemViewHolder, PdfFile pdfFile) {
        super();
        this.adapter = pdfListAdapter;
        this.holder = pdfItemViewHolder;
        this.fileModel = pdfFile;
    }

    public final PdfListAdapter adapter;
}

/*
 * Opens the file operations bottom sheet when a row's more button is tapped, and wires the sheet's
 * actions to FileMenuCallbacks for the same adapter, holder and file.
 */
package home.ui;

import android.view.View;

import app.dialog.FileOperationsBottomSheet;

import models.PdfFile;

import kotlin.jvm.internal.Intrinsics;

public final class ItemOptionsClickListener implements View.OnClickListener {
    public final PdfFile fileModel;

    @Override
    public final void onClick(View view) {
        PdfFile fileModel = this.fileModel;
        PdfListAdapter adapter = this.adapter;
        PdfListAdapter.PdfItemViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(fileModel, "$pdfFileModel");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // formattedSize is compared as text, so the sheet opens only for strings that sort after
        // "0". For example, "1.2 MB" passes, while "0" or an empty string does not; "0 KB" would
        // pass, being longer.
        if (fileModel.formattedSize.compareTo("0") > 0) {
            FileOperationsBottomSheet bottomSheet = new FileOperationsBottomSheet(fileModel, fileModel.uri, adapter.activity, new FileMenuCallbacks(adapter, holder, fileModel), null, true, null);
            bottomSheet.show(adapter.activity.getSupportFragmentManager(), "TAGG");
        }
    }

    public ItemOptionsClickListener(PdfFile pdfFile, PdfListAdapter pdfListAdapter, PdfListAdapter.PdfItemViewHolder pdfItemViewHolder) {
        super();
        this.fileModel = pdfFile;
        this.adapter = pdfListAdapter;
        this.holder = pdfItemViewHolder;
    }

    public final PdfListAdapter adapter;
    public final PdfListAdapter.PdfItemViewHolder holder;
}

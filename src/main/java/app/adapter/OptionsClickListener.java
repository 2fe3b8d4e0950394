/*
 * Opens the file-operations bottom sheet when a row's options control is tapped. The sheet gets
 * the file, its Uri, the adapter's activity and a FileActionsHandler tied to this adapter, holder
 * and file, so whatever the user picks in the sheet comes back through that handler.
 */
package app.adapter;

import android.net.Uri;
import android.view.View;

import app.dialog.FileOperationsBottomSheet;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import models.PdfFile;

public final class OptionsClickListener implements View.OnClickListener {
    public final PdfFile file;
    public final PdfListAdapter adapter;
    public final PdfListAdapter.ViewHolder holder;
    public OptionsClickListener(PdfFile pdfFile, PdfListAdapter pdfListAdapter, PdfListAdapter.ViewHolder viewHolder) {
        super();
        this.file = pdfFile;
        this.adapter = pdfListAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {

        PdfFile file = this.file;
        PdfListAdapter adapter = this.adapter;
        PdfListAdapter.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(file, "$pdfFileModel");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");

        Uri uri = file.getUri();
        androidx.appcompat.app.AppCompatActivity activity = adapter.getActivity();
        FileActionsHandler fileActionsHandler = new FileActionsHandler(adapter, holder, file);
        String path = file.getPath();
        // A file with no path stops here with NullPointerException, because the sheet is also
        // given a File built from that path.
        Intrinsics.checkNotNull(path);

        FileOperationsBottomSheet sheet = new FileOperationsBottomSheet(file, uri, activity, null, fileActionsHandler, false, new File(path));
        sheet.show(sheet.getAppCompatActivity().getSupportFragmentManager(), "TAGG");
    }
}

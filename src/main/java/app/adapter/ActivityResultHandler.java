/*
 * Handles activity results for one of two list adapters: the code chosen at construction decides
 * whether the target is treated as a PdfListAdapter or a ToolsAdapter, and each branch casts it,
 * so a mismatched pair fails with ClassCastException. An OK result is read through its integer
 * "operationHint" extra. For the PDF list, 1 renames the selected entry and 2 removes it; for the
 * tools list, 3 reports a finished operation to the adapter's callback.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import models.PdfFile;

import app.tools.ToolsAdapter;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int requestCode;
    public final RecyclerView.Adapter<?> target;
    public ActivityResultHandler(RecyclerView.Adapter<?> target, int requestCode) {
        super();
        this.requestCode = requestCode;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object value) {
        // 0 handles results for the PDF list, any other value for the tools list
        switch (this.requestCode) {
            case 0 -> {
                PdfListAdapter adapter = (PdfListAdapter) target;
                ActivityResult result = (ActivityResult) value;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // Any result code other than RESULT_OK is ignored.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    // A missing data Intent yields null and a missing extra yields -1, so neither
                    // matches any hint below.
                    Integer operationHint = intent != null ? intent.getIntExtra("operationHint", -1) : null;

                    if (operationHint != null && operationHint == 1) {
                        // The entry changed is whichever row the adapter last marked as selected,
                        // not one named in the result.
                        PdfFile pdfFile = adapter.getPdfList().get(adapter.getSelectedPosition());
                        Intent intent2 = result.getData();
                        Intrinsics.checkNotNull(intent2);
                        // String.valueOf turns a missing "rename" extra into the text "null"
                        // instead of throwing.
                        pdfFile.setName(String.valueOf(intent2.getStringExtra("rename")));
                        adapter.getCallback().refreshList();
                        adapter.notifyItemChanged(adapter.getSelectedPosition());

                    } else if (operationHint != null && operationHint == 2) {
                        adapter.removeItem(adapter.getSelectedPosition());
                    }
                    // Runs for every OK result, even one whose hint matched nothing.
                    app.media.AppUtils.showMessage(adapter.getActivity(), "OK");
                }
            }
            default -> {
                ToolsAdapter adapter = (ToolsAdapter) target;
                final ActivityResult result = (ActivityResult) value;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    Integer operationHint = intent != null ? intent.getIntExtra("operationHint", -1) : null;
                    if (operationHint != null && operationHint == 3) {
                        adapter.callback.onOperationFinished();
                    }
                }
            }
        }
    }
}

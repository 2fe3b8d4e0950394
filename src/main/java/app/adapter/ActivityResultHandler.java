package app.adapter;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import models.PdfFile;

import app.tools.ToolsAdapter;

/**
 * requestCode 0 expects a PdfListAdapter target; any other value expects a ToolsAdapter. Any other
 * pairing fails at the cast.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final int requestCode;
    public final RecyclerView.Adapter<?> target;
    public ActivityResultHandler(RecyclerView.Adapter<?> target, int i2) {
        super();
        this.requestCode = i2;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object o) {
        // 0 handles results for the PDF list, any other value for the tools list
        switch (this.requestCode) {
            case 0 -> {
                PdfListAdapter this$0 = (PdfListAdapter) target;
                ActivityResult result = (ActivityResult) o;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK. Any other result code is ignored.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    // The hint is null without result data and -1 when the extra is missing.
                    // Neither matches a case below.
                    Integer operationHint = intent != null ? intent.getIntExtra("operationHint", -1) : null;

                    if (operationHint != null && operationHint == 1) {
                        PdfFile pdfFile = this$0.getPdfList().get(this$0.getSelectedPosition());
                        Intent intent2 = result.getData();
                        Intrinsics.checkNotNull(intent2);
                        // String.valueOf turns a missing "rename" extra into the text "null".
                        pdfFile.setName(String.valueOf(intent2.getStringExtra("rename")));
                        this$0.getCallback().refreshList();
                        this$0.notifyItemChanged(this$0.getSelectedPosition());

                    } else if (operationHint != null && operationHint == 2) {
                        this$0.removeItem(this$0.getSelectedPosition());
                    }
                    // Shown for every OK result, even when no hint matched.
                    app.media.AppUtils.showMessage(this$0.getActivity(), "OK");
                }
            }
            default -> {
                ToolsAdapter this$0 = (ToolsAdapter) target;
                final ActivityResult result = (ActivityResult) o;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    Integer operationHint = intent != null ? intent.getIntExtra("operationHint", -1) : null;
                    // Only hint 3 reports completion. Other hints are ignored.
                    if (operationHint != null && operationHint == 3) {
                        this$0.callback.onOperationFinished();
                    }
                }
            }
        }
    }
}

/*
 * Runs after the ad gate finishes and, by the mode chosen at construction, either deletes a row
 * from the PDF list or opens the tool screen for a tools-list entry. Mode 0 expects a
 * PdfListAdapter with its ViewHolder as data; any other mode expects a ToolsAdapter with a
 * ToolItem, and a wrong pairing fails at the cast. In both modes a shown ad first resets a stored
 * counter to zero, through the prefs helper in mode 0 and by writing SharedPreferences directly
 * otherwise; when no ad was shown the counter is left as is.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity;

import models.ToolItem;

import app.tools.ToolsAdapter;

public final class DeleteConfirmCallback implements ResultCallback {
    public final int mode;
    public final RecyclerView.Adapter<?> target;
    public final Object data;
    public DeleteConfirmCallback(RecyclerView.Adapter<?> target, Object data, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onAdFinished(boolean adShown) {
        switch (this.mode) {
            case 0 -> {
                PdfListAdapter adapter = (PdfListAdapter) target;
                PdfListAdapter.ViewHolder holder = (PdfListAdapter.ViewHolder) data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                if (adShown) {
                    adapter.getPrefHelper().setUserActionCount(0);
                }
                // The holder's binding position is read now, so the row removed is the one the
                // holder shows when the ad ends.
                adapter.removeItem(holder.getBindingAdapterPosition());
                app.media.AppUtils.showMessage(adapter.getActivity(), "File Removed!");
            }
            default -> {
                ToolsAdapter adapter = (ToolsAdapter) target;
                ToolItem tool = (ToolItem) data;
                int defaultType = ToolsAdapter.ToolViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(tool, "$toolsModel");
                if (adShown) {
                    Context context = adapter.activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Preferences file named after the app_name string.
                    SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026.app_name), MODE_PRIVATE)");
                    // apply takes the zero in memory at once and writes it to disk in the
                    // background.
                    sharedPreferences.edit().putInt("setUserActionCounter1234", 0).apply();
                }
                // Launched through the adapter's launcher, so the result goes to whatever callback
                // that launcher was registered with.
                adapter.toolLauncher.launch(new Intent(adapter.activity, PdfToolsGenericActivity.class)
                        .putExtra("hintForOperation", tool.hint));
            }
        }
    }
}

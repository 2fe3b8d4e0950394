/*
 * Shows a fixed list of layout resources in a RecyclerView, one row per array entry, each inflated
 * from its own resource and never bound to data. getItemViewType hands the position back as the
 * view type, and onCreateViewHolder uses that type as the index into layouts. So row 2 inflates
 * layouts[2].
 */
package pdf.tools.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final int[] layouts;

    public LayoutListAdapter(Context context, int[] layouts) {
        this.context = context;
        this.layouts = layouts;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a position from getItemViewType, so it stays within 0 to layouts.length - 1.
        View view = LayoutInflater.from(this.context).inflate(this.layouts[viewType], parent, false);
        return new LayoutViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        return position;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.layouts.length;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The layouts are static, so there is nothing to bind.
    }

    public static final class LayoutViewHolder extends RecyclerView.ViewHolder {
        public LayoutViewHolder(View view) {
            super(view);
        }
    }
}

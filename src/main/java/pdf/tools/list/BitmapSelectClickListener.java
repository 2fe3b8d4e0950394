package pdf.tools.list;

import android.view.View;

import models.PageBitmap;

/**
 * Toggles one page bitmap in or out of the adapter's selection, keeping the selected flag and
 * selectedPages in agreement, and then notifies the listener.
 */
public final class BitmapSelectClickListener implements View.OnClickListener {
    public final BitmapAdapter adapter;
    public final PageBitmap page;
    public final BitmapAdapter.SplitViewHolder holder;

    public BitmapSelectClickListener(PageBitmap page, BitmapAdapter adapter, BitmapAdapter.SplitViewHolder holder) {
        this.page = page;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PageBitmap pageBitmap = this.page;
        BitmapAdapter bitmapAdapter = this.adapter;
        BitmapAdapter.SplitViewHolder bitmapViewHolder = this.holder;
        if (pageBitmap.selected) {
            pageBitmap.selected = false;
            bitmapAdapter.getSelectedPages().remove(pageBitmap);
        } else {
            pageBitmap.selected = true;
            bitmapAdapter.getSelectedPages().add(pageBitmap);
        }
        // Refreshes only the row that was clicked, so the change in selection shows.
        bitmapAdapter.notifyItemChanged(bitmapViewHolder.getAdapterPosition());
        bitmapAdapter.getSelectionListener().onSelectionChanged(bitmapAdapter.getSelectedPages());
    }
}

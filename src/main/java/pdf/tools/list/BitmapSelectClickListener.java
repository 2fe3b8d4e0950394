package pdf.tools.list;

import android.view.View;

import models.PageBitmap;

/**
 * Toggles one page bitmap in or out of the adapter's selection, keeping the selected flag and
 * selectedList in agreement, and then notifies the listener.
 */
public final class BitmapSelectClickListener implements View.OnClickListener {
    public final BitmapAdapter adapter;
    public final PageBitmap bitmapsModel;
    public final BitmapAdapter.BitmapViewHolder holder;

    public BitmapSelectClickListener(PageBitmap pageBitmap, BitmapAdapter bitmapAdapter, BitmapAdapter.BitmapViewHolder bitmapViewHolder) {
        this.bitmapsModel = pageBitmap;
        this.adapter = bitmapAdapter;
        this.holder = bitmapViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PageBitmap pageBitmap = this.bitmapsModel;
        BitmapAdapter bitmapAdapter = this.adapter;
        BitmapAdapter.BitmapViewHolder bitmapViewHolder = this.holder;
        if (pageBitmap.selected) {
            pageBitmap.selected = false;
            bitmapAdapter.selectedList.remove(pageBitmap);
        } else {
            pageBitmap.selected = true;
            bitmapAdapter.selectedList.add(pageBitmap);
        }
        // Refreshes only the row that was clicked, so the change in selection shows.
        bitmapAdapter.e(bitmapViewHolder.e());
        bitmapAdapter.listener.onSelectionChanged(bitmapAdapter.selectedList);
    }
}

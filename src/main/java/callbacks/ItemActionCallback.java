/*
 * Runs once the ad gate finishes. If an ad was shown, it resets the user-action counter. Then it
 * removes the holder's row from the adapter's list, from the item listener and from the
 * RecyclerView, in that order.
 */
package callbacks;

import app.ads.ResultCallback;

import home.ui.PdfListAdapter;

/**
 * After the ad gate, takes the deleted file's row out of the Home list.
 */
public final class ItemActionCallback implements ResultCallback {
    public final PdfListAdapter adapter;
    public final PdfListAdapter.PdfItemViewHolder holder;

    public ItemActionCallback(PdfListAdapter adapter, PdfListAdapter.PdfItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAdFinished(boolean shown) {
        if (shown) {
            adapter.prefs.setUserActionCount(0);
        }
        // The position is read at callback time because the row may have moved while the ad was
        // up. A negative value, such as RecyclerView.NO_POSITION, means the row is gone, so
        // nothing is removed.
        int position = holder.getBindingAdapterPosition();
        if (position < 0) {
            return;
        }
        // The data is removed first, then the listener gets the same index, then the view is told
        // so it animates against the updated list.
        adapter.pdfList.remove(position);
        adapter.itemListener.removeItem(position);
        adapter.notifyItemRemoved(position);
    }
}

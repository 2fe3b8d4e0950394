package actions;

import app.adapter.PdfListAdapter;
import app.ads.ResultCallback;

/**
 * Takes a favourite's row off the list once the ad gate reports back; the sheet has already
 * deleted the private copy.
 */
public final class RemoveFavoriteAction implements ResultCallback {
    public final PdfListAdapter adapter;
    public final PdfListAdapter.ViewHolder holder;

    public RemoveFavoriteAction(PdfListAdapter adapter, PdfListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAdFinished(boolean shown) {
        if (shown) {
            adapter.getPrefHelper().setUserActionCount(0);
        }
        // The position is read now, when the ad gate reports back, not when the sheet was opened.
        // Rows removed in the meantime are already counted in it.
        adapter.removeItem(holder.getBindingAdapterPosition());
    }
}

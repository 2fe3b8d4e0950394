package pdf.tools.list;

import android.widget.CompoundButton;

import models.PdfFile;

import app.media.AppUtils;

/**
 * Keeps selectedList and the file's checked flag in agreement when a checkbox changes, and allows
 * at most five selected files.
 */
public final class PdfCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PdfListAdapter adapter;
    public final PdfFile pdfFile;
    public final PdfListAdapter.PdfItemViewHolder holder;

    public PdfCheckChangeListener(PdfListAdapter adapter, PdfListAdapter.PdfItemViewHolder holder, PdfFile pdfFile) {
        this.adapter = adapter;
        this.holder = holder;
        this.pdfFile = pdfFile;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // A sixth check is undone at once. The unchecking calls this listener again with
            // false, and the resulting remove does nothing because the file was never added.
            if (this.adapter.selectedList.size() >= 5) {
                this.holder.checkBox.setChecked(false);
                AppUtils.showToast(this.adapter.activity, "Can not add more then 5 files ");
                return;
            } else {
                this.adapter.selectedList.add(this.pdfFile);
                this.pdfFile.checked = true;
            }
        } else {
            this.pdfFile.checked = false;
            this.adapter.selectedList.remove(this.pdfFile);
        }
        adapter.listener.onSelectionChanged(adapter.selectedList);
    }
}

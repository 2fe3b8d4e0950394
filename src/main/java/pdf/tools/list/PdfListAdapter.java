/*
 * Lists PDF files in a RecyclerView, each row showing name, date, size and a thumbnail loaded in a
 * coroutine, with a checkbox shown in merge mode. Checkbox changes go through
 * PdfCheckChangeListener. It keeps each file's checked flag and selectedList in step and reports
 * the selection to the hosting activity through PdfListListener. Row taps go to
 * ImagesContinueListener. The activity given to the constructor also serves as that listener.
 */
package pdf.tools.list;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;

import models.PdfFile;

import app.pdf.ui.ImagesContinueListener;

import java.util.ArrayList;

public final class PdfListAdapter extends RecyclerView.Adapter {
    public AppCompatActivity activity;
    public ArrayList<PdfFile> pdfList;
    /**
     * Taken from the activity by a cast, so an activity that does not implement PdfListListener
     * makes the constructor throw ClassCastException.
     */
    public final PdfListListener listener;
    public String hint;
    /**
     * Starts empty. PdfCheckChangeListener adds and removes entries and holds it to at most five.
     */
    public ArrayList<PdfFile> selectedList;

    public PdfListAdapter(AppCompatActivity activity, ArrayList<PdfFile> pdfList, String hint) {
        this.activity = activity;
        this.pdfList = pdfList;
        this.hint = hint;
        this.selectedList = new ArrayList<>();
        this.listener = (PdfListListener) activity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_pdf_tools_item, parent, false);
        return new PdfItemViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PdfItemViewHolder pdfItemViewHolder = (PdfItemViewHolder) holder;
        PdfFile pdfFile = this.pdfList.get(position);
        // Each bind starts a thumbnail job in a new main-dispatcher scope that nothing here keeps
        // or cancels.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadThumbnailCoroutine(pdfFile, pdfItemViewHolder));
        // Only the "merge" hint makes the checkbox visible. No other case hides it here, so
        // otherwise its visibility comes from the layout.
        if (Intrinsics.areEqual(this.hint, "merge")) {
            pdfItemViewHolder.checkBox.setVisibility(View.VISIBLE);
        }
        pdfItemViewHolder.checkBox.setChecked(pdfFile.checked);
        pdfItemViewHolder.nameText.setText(pdfFile.name);
        pdfItemViewHolder.dateText.setText(pdfFile.date);
        pdfItemViewHolder.sizeText.setText(pdfFile.size);
        // Attached after setChecked, so restoring the saved state does not call the new listener.
        pdfItemViewHolder.checkBox.setOnCheckedChangeListener(new PdfCheckChangeListener(this, pdfItemViewHolder, pdfFile));
        pdfItemViewHolder.itemView.setOnClickListener(new ImagesContinueListener(this, pdfFile, 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.pdfList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position;
    }

    public final class PdfItemViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatCheckBox checkBox;
        public final TextView dateText;
        public final TextView nameText;
        public final TextView sizeText;
        public final ImageView thumbnail;

        public PdfItemViewHolder(View view) {
            super(view);
            this.checkBox = view.findViewById(R.id.checkbox_id);
            this.thumbnail = view.findViewById(R.id.pdf_thumbnail_img_id);
            this.nameText = view.findViewById(R.id.pdf_name_txt_id);
            this.dateText = view.findViewById(R.id.pdf_date_txt_id);
            this.sizeText = view.findViewById(R.id.pdf_size_txt_id);
        }
    }

    public interface PdfListListener {
        void onFileSelected(Uri uri, String name);

        void onSelectionChanged(ArrayList<PdfFile> selected);
    }
}

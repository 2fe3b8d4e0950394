/*
 * RecyclerView adapter that shows the home screen's PDF list and hands each row's taps to small
 * listener classes. onCreateViewHolder inflates the row layout id saved in preferences, defaulting
 * to the list layout, and PdfItemViewHolder looks up its five views once. onBindViewHolder fills
 * the texts, starts a thumbnail job, and sets a more-button listener for the options sheet and a
 * row listener that opens the file. Those listeners, and the ad callbacks they start, read
 * activity, prefs, selectedPosition and viewerLauncher straight from the adapter's fields.
 */
package home.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.media.PrefsManager;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;
import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.homefrag.HomeFragment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import listeners.FileListListener;

import models.PdfFile;

import app.pdf.ui.PdfResultCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PdfListAdapter extends RecyclerView.Adapter {

    public ArrayList<PdfFile> pdfList;
    public FileListListener itemListener;

    public final ActivityResultLauncher<Intent> viewerLauncher;
    /**
     * Position of the row last tapped to open a file, set by HomeItemClickListener; it is -1 until
     * then.
     */
    public int selectedPosition;
    public PrefsManager prefs;
    public ArrayList tempList;
    public AppCompatActivity activity;


    public PdfListAdapter(AppCompatActivity activity, ArrayList<PdfFile> pdfList, FileListListener itemListener, Fragment fragInstance) {
        super();
        Intrinsics.checkNotNullParameter(fragInstance, "fragInstance");
        this.activity = activity;
        this.pdfList = pdfList;
        this.itemListener = itemListener;

        this.prefs = new PrefsManager(activity);
        this.selectedPosition = -1;
        this.tempList = new ArrayList();
        // fragInstance must be a HomeFragment or the cast throws; AndroidX also requires
        // registration before the fragment is started, so the adapter must be built early in the
        // fragment's life.
        this.viewerLauncher = ((HomeFragment)fragInstance).registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PdfResultCallback(this));

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PdfItemViewHolder holder = (PdfItemViewHolder) viewHolder;
        PdfFile fileModel = this.pdfList.get(position);
        Intrinsics.checkNotNullExpressionValue(fileModel, "pdfList[position]");

        ThumbnailBindJobKt.launchBindThumbnail(fileModel, this, holder);
        holder.nameText.setText(fileModel.name);
        holder.dateText.setText(fileModel.formattedDate);
        holder.sizeText.setText(fileModel.formattedSize);
        // New listeners are made on every bind, so a row always acts on the file it currently
        // shows.
        holder.moreButton.setOnClickListener(new ItemOptionsClickListener(fileModel, this, holder));
        holder.itemView.setOnClickListener(new HomeItemClickListener(this, holder, fileModel));


    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The layout id is read each time a holder is created, so a changed layout reaches only
        // holders created after the change.
        View pdfItem = LayoutInflater.from(parent.getContext()).inflate(prefs.preferences.getInt("getLayoutIdForHomeItem", R.layout.item_home_list), parent, false);
        Intrinsics.checkNotNullExpressionValue(pdfItem, "from(parent.context)\n   …omeItem(), parent, false)");

        return new PdfItemViewHolder(pdfItem);
    }

    @Override
    public final int getItemCount() {
        return pdfList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so a holder made for position n is bound only at
        // position n and rows are not shared between positions; onCreateViewHolder ignores
        // viewType.
        return position;
    }


    /**
     * Caches the row's five views at creation; every layout used by onCreateViewHolder must
     * contain all five ids, or the null check throws.
     */
    public final class PdfItemViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;
        public final TextView nameText;
        public final TextView dateText;
        public final TextView sizeText;
        public final ImageView moreButton;

        public PdfItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(PdfListAdapter.this, "this$0");
            View moreView = view.findViewById(R.id.three_dots_img);
            Intrinsics.checkNotNullExpressionValue(moreView, "itemView.findViewById(R.id.three_dots_img)");
            this.moreButton = (ImageView) moreView;
            View thumbnailView = view.findViewById(R.id.pdf_thumbnail_img_id);
            Intrinsics.checkNotNullExpressionValue(thumbnailView, "itemView.findViewById(R.id.pdf_thumbnail_img_id)");
            this.thumbnail = (ImageView) thumbnailView;
            View nameView = view.findViewById(R.id.pdf_name_txt_id);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.pdf_name_txt_id)");
            this.nameText = (TextView) nameView;
            View dateView = view.findViewById(R.id.pdf_date_txt_id);
            Intrinsics.checkNotNullExpressionValue(dateView, "itemView.findViewById(R.id.pdf_date_txt_id)");
            this.dateText = (TextView) dateView;
            View sizeView = view.findViewById(R.id.pdf_size_txt_id);
            Intrinsics.checkNotNullExpressionValue(sizeView, "itemView.findViewById(R.id.pdf_size_txt_id)");
            this.sizeText = (TextView) sizeView;
        }

    }
}

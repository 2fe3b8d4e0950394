package pdf.tools.list;

import android.view.View;

import models.ImageUri;

/**
 * Toggles one image in or out of the adapter's selection, keeping the model's selected flag and
 * the adapter's selectedImages in step, then notifies the listener with the whole list.
 */
public final class ImageSelectClickListener implements View.OnClickListener {
    public final ImagesAdapter adapter;
    public final ImagesAdapter.ImageViewHolder holder;
    public final ImageUri image;

    public ImageSelectClickListener(ImageUri image, ImagesAdapter adapter, ImagesAdapter.ImageViewHolder holder) {
        this.image = image;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageUri imageUri = this.image;
        ImagesAdapter imagesAdapter = this.adapter;
        ImagesAdapter.ImageViewHolder holder = this.holder;
        if (imageUri.selected) {
            imageUri.selected = false;
            imagesAdapter.getSelectedImages().remove(imageUri);
        } else {
            imageUri.selected = true;
            imagesAdapter.getSelectedImages().add(imageUri);
        }
        // Redraws only the clicked row so its selected state shows.
        imagesAdapter.notifyItemChanged(holder.getAdapterPosition());
        imagesAdapter.getSelectionListener().onImagesChanged(imagesAdapter.getSelectedImages());
    }
}

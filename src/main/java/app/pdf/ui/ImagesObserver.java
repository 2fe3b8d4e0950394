/*
 * LiveData observer that replaces the images grid's contents with each newly emitted list.
 */
package app.pdf.ui;

import androidx.lifecycle.Observer;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.ImagesToPdfActivity;

import java.util.List;

import models.ImageUri;

/**
 * Puts the device's images into the images-to-PDF grid once they are loaded.
 */
public final class ImagesObserver implements Observer<List<ImageUri>> {
    public final ImagesToPdfActivity activity;

    public ImagesObserver(ImagesToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<ImageUri> images) {
        // The progress dialog closes first; the list is cleared and refilled in place, then a full
        // refresh redraws every cell, so an empty list leaves an empty grid.
        activity.dismissProgress();
        activity.adapter.getImages().clear();
        activity.adapter.getImages().addAll(images);
        activity.adapter.notifyDataSetChanged();
    }
}

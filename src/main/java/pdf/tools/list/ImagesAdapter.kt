/*
 * Shows picked images as thumbnails in a RecyclerView, each row with an indicator whose background
 * marks whether that image is selected. Rows come from images, which starts empty, so a caller
 * must fill it and notify the adapter before anything appears. Clicks go to
 * ImageSelectClickListener with the image, this adapter and the holder.
 */
package pdf.tools.list

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelveno.reader.viewer.convert.image.to.pdf.R
import models.ImageUri

class ImagesAdapter(var activity: AppCompatActivity) : RecyclerView.Adapter<ImagesAdapter.ImageViewHolder>() {
    val selectionListener: ImageItemListener
    var images: ArrayList<ImageUri> = ArrayList()
    /**
     * Starts empty, and nothing in this class adds to it.
     */
    var selectedImages: ArrayList<ImageUri> = ArrayList()
    val selectedBackground: Drawable?
    val unselectedBackground: Drawable?

    init {
        // Throws ClassCastException at construction if the activity does not implement
        // ImageItemListener.
        selectionListener = activity as ImageItemListener
        selectedBackground = ContextCompat.getDrawable(activity, R.drawable.circle_red)
        unselectedBackground = ContextCompat.getDrawable(activity, R.drawable.circle_gray)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.img_item, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = images[position]
        // The indicator follows image.selected, not selectedImages, so whatever toggles selection
        // must keep the two in step.
        if (image.selected) {
            holder.indicator.background = selectedBackground
        } else {
            holder.indicator.background = unselectedBackground
        }
        Glide.with(activity)
            .load(image.uri)
            .into(holder.thumbnail)
        // The listener is set again on each bind so a recycled holder acts on the image it now
        // shows.
        holder.itemView.setOnClickListener(ImageSelectClickListener(image, this@ImagesAdapter, holder))
    }

    override fun getItemCount(): Int {
        return images.size
    }

    interface ImageItemListener {
        fun onImagesChanged(images: ArrayList<ImageUri>)
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById<View>(R.id.image_id) as ImageView
        val indicator: ImageView = itemView.findViewById<View>(R.id.number_indicator_id) as ImageView
    }
}

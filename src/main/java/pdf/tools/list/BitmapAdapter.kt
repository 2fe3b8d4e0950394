/*
 * Shows PDF page bitmaps in a RecyclerView, each row with a numbered badge whose background marks
 * whether that page is selected. Each bind loads the page image with Glide and hands clicks to
 * BitmapSelectClickListener along with the page, this adapter and the holder. The hosting activity
 * doubles as the selection callback, so it must implement BitmapItemListener.
 */
package pdf.tools.list

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelveno.reader.viewer.convert.image.to.pdf.R
import models.PageBitmap

class BitmapAdapter(var activity: AppCompatActivity, var pages: ArrayList<PageBitmap>) : RecyclerView.Adapter<BitmapAdapter.SplitViewHolder>() {
    val selectionListener: BitmapItemListener
    /**
     * Starts empty, and nothing in this class adds to it.
     */
    var selectedPages: ArrayList<PageBitmap> = ArrayList()
    /**
     * Both badge drawables are loaded once and shared by every row. If getDrawable returns null,
     * the badge is drawn with no background.
     */
    val selectedBackground: Drawable?
    val unselectedBackground: Drawable?

    init {
        // Throws ClassCastException at construction if the activity does not implement
        // BitmapItemListener.
        selectionListener = activity as BitmapItemListener
        selectedBackground = ContextCompat.getDrawable(activity, R.drawable.circle_red)
        unselectedBackground = ContextCompat.getDrawable(activity, R.drawable.circle_gray)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SplitViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.split_act_item, parent, false)
        return SplitViewHolder(view)
    }

    override fun onBindViewHolder(holder: SplitViewHolder, position: Int) {
        val page = pages[position]
        // The badge follows page.selected, not membership in selectedPages, so whatever toggles
        // selection must keep the two in step.
        if (page.selected) {
            holder.pageNumber.setBackground(selectedBackground)
        } else {
            holder.pageNumber.setBackground(unselectedBackground)
        }
        holder.pageNumber.setText(page.pageNumber.toString())
        Glide.with(activity)
            .load(page.bitmap)
            .into(holder.thumbnail)
        // A new listener is set on every bind, because a recycled holder may now show a different
        // page.
        holder.itemView.setOnClickListener(BitmapSelectClickListener(page, this@BitmapAdapter, holder))
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    interface BitmapItemListener {
        fun onSelectionChanged(pages: ArrayList<PageBitmap>)
    }

    inner class SplitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView
        val pageNumber: TextView

        init {
            pageNumber = itemView.findViewById<View>(R.id.number_indicator_id) as TextView
            thumbnail = itemView.findViewById<View>(R.id.split_pdf_image_id) as ImageView
        }
    }
}

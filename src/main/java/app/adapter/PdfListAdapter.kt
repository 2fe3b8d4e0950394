/*
 * Shows PDF rows with thumbnail, name, date and size, filters them by a name search, and removes
 * rows that the viewer reports as gone. Tapping a row records its position in PositionTracker and
 * launches the viewer through resultLauncher. On RESULT_OK the recorded positions go through
 * removeItem, which updates pdfList, the callback and the RecyclerView together. The search filter
 * always reads fullList and replaces pdfList, so binding and removal work on whatever filtered
 * list is currently shown.
 */
package app.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelveno.reader.viewer.convert.image.to.pdf.R
import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag.FavoriteFragment
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity
import listeners.FileListListener
import app.media.PrefsManager
import models.PdfFile
import app.utils.PositionTracker
import java.util.ArrayList
import java.util.Locale

/**
 * fragInstance must be a FavoriteFragment, since the init block casts to it and any other fragment
 * throws ClassCastException.
 */
class PdfListAdapter(
    var activity: AppCompatActivity,
    var pdfList: ArrayList<PdfFile>,
    var callback: FileListListener,
    fragInstance: Fragment
) : RecyclerView.Adapter<PdfListAdapter.ViewHolder>(), Filterable {


    var selectedPosition = -1
    /**
     * Every search starts from this list; each filter result replaces pdfList while this list
     * stays whole.
     */
    var fullList: ArrayList<PdfFile> = ArrayList()
    var prefHelper = PrefsManager(activity)
    val resultLauncher: ActivityResultLauncher<Intent>

    /**
     * The launcher is registered in the constructor because AndroidX only allows
     * registerForActivityResult early in a fragment's lifecycle, so the adapter has to be built
     * while its fragment is being set up.
     */
    init {
        resultLauncher = (fragInstance as FavoriteFragment).registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Highest position first, so each removal leaves the lower positions in place.
                // removeItem also tells the list, so the row leaves the screen.
                PositionTracker.getRemovedPositions().sortedDescending().forEach { removedPosition ->
                    removeItem(removedPosition)
                }
            }
            // A viewer left without a change must not leave its row to the next result.
            PositionTracker.clear()
        }
    }

    val searchFilter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val flist = ArrayList<PdfFile>()

            // An empty query restores every entry of fullList.
            if (charSequence.isEmpty()) {
                flist.addAll(fullList)
            } else {
                // The query is lowercased and trimmed, but names are only lowercased: "  Rep "
                // becomes "rep" and matches "Monthly Report.pdf", while a query of only spaces
                // trims to "" and so matches every name.
                val filterPattern =
                    charSequence.toString().lowercase(Locale.ROOT).trim()

                for (item in fullList) {
                    val itemNameRemovedAddSign = item.name.lowercase(Locale.ROOT)
                    if (itemNameRemovedAddSign.contains(filterPattern)) {
                        flist.add(item)
                    }
                }
            }
            val filterResults = FilterResults()
            filterResults.values = flist
            return filterResults
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            try {
                // pdfList becomes a fresh copy of the matches, so later removals change neither
                // fullList nor the filter's result list.
                pdfList = (filterResults.values as List<PdfFile>).toMutableList() as ArrayList<PdfFile>
                notifyDataSetChanged()
            } catch (e: Exception) {
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val menuButton: ImageView = itemView.findViewById(R.id.three_dots_img)
        val thumbnail: ImageView = itemView.findViewById(R.id.pdf_thumbnail_img_id)
        val nameText: TextView = itemView.findViewById(R.id.pdf_name_txt_id)
        val dateText: TextView = itemView.findViewById(R.id.pdf_date_txt_id)
        val sizeText: TextView = itemView.findViewById(R.id.pdf_size_txt_id)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pdf = pdfList[position]
        Glide.with(activity).load(pdf.uri).into(holder.thumbnail)

        holder.nameText.text = pdf.name
        holder.dateText.text = pdf.date
        holder.sizeText.text = pdf.size

        // The sheet's actions come back through FileActionsHandler, bound to this row's holder.
        holder.menuButton.setOnClickListener(OptionsClickListener(pdf, this, holder))

        holder.itemView.setOnClickListener {
            // The app's own viewer opens the private copy; other apps could not read it.
            val intent = Intent(activity, PDFViewerActivity::class.java).putExtra("pathOfItem", pdf.uri.toString()).putExtra("fileName", pdf.name)
            // The row's current position is recorded before the viewer launches; the result
            // callback removes the recorded rows on RESULT_OK.
            PositionTracker.addPosition(holder.bindingAdapterPosition)
            resultLauncher.launch(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row layout is read from preferences each time a holder is made, falling back to
        // item_home_list, so a stored layout choice changes how new rows look.
        val layout =
            prefHelper.preferences.getInt("getLayoutIdForHomeItem", R.layout.item_home_list)
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        )
    }

    /**
     * This order keeps all three in step: the entry leaves pdfList, the callback gets the same
     * index, and only then is the RecyclerView told, so getItemCount already reports the smaller
     * size.
     */
    fun removeItem(position: Int) {
        pdfList.removeAt(position)
        callback.removeItem(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int = pdfList.size

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getFilter(): Filter {
        return searchFilter
    }
}

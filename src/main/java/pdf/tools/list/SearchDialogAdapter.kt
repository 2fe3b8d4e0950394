/*
 * Lists PDFs for the search dialog, always reading rows from filteredList. The filter builds a
 * match list from pdfList off the main thread, and publishResults swaps it in. refresh sets
 * filteredList directly, without the filter. Each bind launches a main-dispatcher coroutine that
 * caches and draws the file's thumbnail, and sends row clicks to PdfItemClickListener.
 */
package pdf.tools.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.media.AppUtils
import app.media.PrefsManager
import com.bumptech.glide.Glide
import com.pelveno.reader.viewer.convert.image.to.pdf.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import models.PdfFile

/**
 * PDF list used by the search dialog. Rows and the item count are read from filteredList, which the
 * filter fills from pdfList.
 */
class SearchDialogAdapter(activity: AppCompatActivity, pdfList: ArrayList<PdfFile>) : RecyclerView.Adapter<SearchDialogAdapter.HomeViewHolder>(), Filterable {
    var pdfList: ArrayList<PdfFile>
    var filteredList: ArrayList<PdfFile>
    var activity: AppCompatActivity
    var prefHelper: PrefsManager

    init {
        this.activity = activity
        this.pdfList = pdfList
        // filteredList starts as the same object as pdfList, not a copy.
        filteredList = pdfList
        prefHelper = PrefsManager(this.activity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_list, parent, false)
        return HomeViewHolder(view)
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        val pdfFile = filteredList[position]
        // The more-options button is hidden in every search row.
        holder.moreButton.visibility = View.GONE
        // The first bind of a file stores its thumbnail on the PdfFile, and later binds reuse it.
        CoroutineScope(Dispatchers.Main).launch {
            if (pdfFile.thumbnail == null) {
                pdfFile.thumbnail = AppUtils.loadBitmap(activity, pdfFile.uri)
            }
            Glide.with(activity)
                .load(pdfFile.thumbnail)
                .into(holder.thumbnail)
        }
        holder.nameText.text = pdfFile.name
        holder.dateText.text = pdfFile.date
        holder.sizeText.text = pdfFile.size
        holder.itemView.setOnClickListener(PdfItemClickListener(this@SearchDialogAdapter, pdfFile))
    }

    /**
     * Giving each position its own view type means RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this on a worker thread, so it leaves filteredList to publishResults.
             */
            override fun performFiltering(charSequence: CharSequence?): Filter.FilterResults {
                // A null query counts as empty, so every file matches.
                val charString = charSequence?.toString() ?: ""
                val matches = if (charString.isEmpty()) {
                    // An empty query returns pdfList itself, and publishResults then copies it
                    // before clearing.
                    pdfList
                } else {
                    val filteredList: ArrayList<PdfFile> = ArrayList<PdfFile>()
                    for (pdfModel in pdfList) {
                        // Matching is a case-sensitive substring test, so query "Rep" matches
                        // "Report.pdf" but "rep" does not.
                        if (pdfModel.name.contains(charSequence!!)) {
                            filteredList.add(pdfModel)
                        }
                    }
                    filteredList
                }
                val filterResults = Filter.FilterResults()
                filterResults.values = matches
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: Filter.FilterResults?) {
                val values = filterResults?.values
                // Missing results become an empty list, which shows no rows rather than failing.
                filteredList = if (values == null) ArrayList() else values as ArrayList<PdfFile>
                // Copy first: the filtered list may be the same object that gets cleared
                val newPdfList = ArrayList(filteredList)
                filteredList.clear()
                filteredList.addAll(newPdfList)
                notifyDataSetChanged()
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows the given files (the search dialog's matches) in place of the current rows.
     */
    fun refresh(list: List<PdfFile>) {
        // The rows are copied, so later changes to the caller's list do not reach the adapter.
        filteredList = ArrayList(list)
        notifyDataSetChanged()
    }

    inner class HomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView
        val nameText: TextView
        val dateText: TextView
        val sizeText: TextView
        val moreButton: ImageView

        init {
            thumbnail = itemView.findViewById(R.id.pdf_thumbnail_img_id)
            moreButton = itemView.findViewById(R.id.three_dots_img)
            nameText = itemView.findViewById(R.id.pdf_name_txt_id)
            dateText = itemView.findViewById(R.id.pdf_date_txt_id)
            sizeText = itemView.findViewById(R.id.pdf_size_txt_id)
        }
    }
}

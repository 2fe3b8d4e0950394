/*
 * Applies the home screen's PDF load results. On success it stores the list in the fragment, shows
 * or hides the empty-state view, sorts a copy by the saved sorting preference and refills
 * homeAdapter. Loading and error states are only logged.
 */
package home.ui

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import app.media.Resource
import app.media.Status
import models.PdfFile
import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.homefrag.HomeFragment

class HomeListObserver(private val fragment: HomeFragment) : Observer<Resource<List<PdfFile>>> {
    override fun onChanged(value: Resource<List<PdfFile>>) {
        value.let {
            when (it.status) {
                Status.SUCCESS -> {
                    fragment.apply {
                        Log.d("TAG", "setupObserver: Status.SUCCESS ")

                        // The cast below throws if data is null or is not an ArrayList.
                        val pdfFiles = value.data
                        this.pdfFiles = pdfFiles as ArrayList<PdfFile>
                        if (this.pdfFiles.isEmpty()) {
                            this.noPDFFound.visibility = View.VISIBLE
                        } else {
                            this.noPDFFound.visibility = View.GONE
                        }
                        val adapter = this.homeAdapter
                        val sorting = getPreferences().getSortingNumber()
                        // Codes 1 to 6 choose name, date or size order, and any other value keeps
                        // the loader's order. sortedWith returns a new list, so fragment.pdfFiles
                        // stays in load order. For example, with code 2 the adapter gets names in
                        // descending order while pdfFiles is unchanged.
                        val sortingList = when (sorting) {
                            1 -> pdfFiles.sortedWith(NameAscComparator())
                            2 -> pdfFiles.sortedWith(NameDescComparator())
                            3 -> pdfFiles.sortedWith(DateAscComparator())
                            4 -> pdfFiles.sortedWith(DateDescComparator())
                            5 -> pdfFiles.sortedWith(SizeDescComparator())
                            6 -> pdfFiles.sortedWith(SizeAscComparator())
                            else -> pdfFiles
                        }
                        // pdfList and tempList are cleared before they are refilled, so repeated
                        // SUCCESS events don't duplicate rows.
                        adapter.pdfList.clear()
                        adapter.pdfList.addAll(sortingList)
                        // tempList is copied from the already sorted pdfList, so both lists start
                        // out identical.
                        adapter.tempList.clear()
                        adapter.tempList.addAll(adapter.pdfList)
                        // A full refresh is used because the whole list may have changed.
                        adapter.notifyDataSetChanged()
                    }
                }
                Status.LOADING -> {
                    Log.d("TAG", "setupObserver: Status.LOADING ")
                }
                Status.ERROR -> {
                    Log.d("TAG", "setupObserver: Status.ERROR ")
                }
            }
        }
    }
}

/*
 * Reads the pages of the PDF at pdfPath on Dispatchers.IO and publishes them to pagesLiveData.
 * Invoke must resume on the main thread for that assignment.
 */
package app.viewmodel.tasks

import app.media.fetchPdfPages
import com.pelveno.reader.viewer.convert.image.to.pdf.viewmodels.SplitActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchPdfPagesCoroutine(
    private val viewModel: SplitActivityViewModel, private val pdfPath : String
) {

    suspend operator fun invoke() {

        val result = withContext(Dispatchers.IO) {
            fetchPdfPages(viewModel.context,pdfPath)
        }
        viewModel.pagesLiveData.value = result
    }
}

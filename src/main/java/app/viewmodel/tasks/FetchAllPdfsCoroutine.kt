/*
 * Queries all PDFs on Dispatchers.IO, stores the list on the view model, then publishes it through
 * pdfFilesLiveData. Call invoke from a main-thread coroutine so the value assignment is allowed.
 */
package app.viewmodel.tasks

import app.media.fetchAllPdfs
import com.pelveno.reader.viewer.convert.image.to.pdf.viewmodels.PdfGenericViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.PdfFile

class FetchAllPdfsCoroutine(private val viewModel: PdfGenericViewModel) {

    suspend operator fun invoke() {

        val result = withContext(Dispatchers.IO) {
            FetchAllPdfsTask(viewModel)()
        }
        // The field is assigned first so readers of pdfFilesList see the same list that observers
        // receive.
        viewModel.pdfFilesList = result
        viewModel.pdfFilesLiveData.value = viewModel.pdfFilesList
    }

    class FetchAllPdfsTask(private val viewModel: PdfGenericViewModel) {

        suspend operator fun invoke(): ArrayList<PdfFile>
            = fetchAllPdfs(viewModel.context)
    }
}

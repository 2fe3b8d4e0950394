/*
 * Loads every external image URI on Dispatchers.IO and then publishes it to the view model's
 * imagesLiveData. Because LiveData.value must be set on the main thread, invoke has to be called
 * from a main-thread coroutine.
 */
package app.viewmodel.tasks

import app.media.fetchAllImages
import com.pelveno.reader.viewer.convert.image.to.pdf.viewmodels.AllImagesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.ImageUri

class AllImagesFetchCoroutine(private val viewModel: AllImagesViewModel) {

    suspend operator fun invoke() {

        val result = withContext(Dispatchers.IO) {
            AllImagesFetchTask(viewModel)()
        }
        viewModel.imagesLiveData.value = result
    }

    class AllImagesFetchTask(private val viewModel: AllImagesViewModel) {

        suspend operator fun invoke(): List<ImageUri> {
            return try {
                viewModel.context.fetchAllImages()
            } catch (e: Exception) {
                // Any failure, including a permission denial, publishes an empty list.
                emptyList()
            }
        }
    }
}

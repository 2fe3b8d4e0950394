/*
 * Loads the device's PDFs on an IO coroutine when the ViewModel is created and on every later
 * fetchAllPdfs call, publishing the outcome through pdfsLiveData as a Resource. On API R and above
 * it first checks all-files access and posts an empty error without loading if access is missing.
 */
package home.ui

import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.Resource
import app.media.fetchAllPdfs
import models.PdfFile
import com.pelveno.reader.viewer.convert.image.to.pdf.AppClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragmentViewModel constructor(private val app: AppClass) :
    ViewModel() {

    /**
     * lateinit: reading it before the first successful load throws.
     */
    lateinit var pdfFilesList: ArrayList<PdfFile>
    val pdfsLiveData : MutableLiveData<Resource<List<PdfFile>>> = MutableLiveData()

    init {
        fetchAllPdfs()
    }
    fun fetchAllPdfs() {
        Log.d("TAG", "fetchAllPdfs: called fetchAll() ")
        viewModelScope.launch(Dispatchers.IO) {

            // Below API R there is no all-files access check, so loading runs directly and no
            // LOADING state is posted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                try {
                    // If the loader's result is not an ArrayList, the cast throws and is posted as
                    // an error below.
                    pdfFilesList = fetchAllPdfs(app) as ArrayList<PdfFile>
                    // postValue is used because this coroutine runs off the main thread.
                    pdfsLiveData.postValue(Resource.ResourceSuccess(pdfFilesList))
                } catch (e: Exception) {
                    // An exception without a message still posts an error.
                    pdfsLiveData.postValue(Resource.ResourceError(e.message ?: ""))
                }
            } else if (!Environment.isExternalStorageManager()) {
                pdfsLiveData.postValue(Resource.ResourceError(""))
            } else {
                pdfsLiveData.postValue(Resource.ResourceLoading())
                Log.d("TAG", "fetchAllPdfs: fetching PDFs ")
                try {
                    pdfFilesList = fetchAllPdfs(app) as ArrayList<PdfFile>
                    pdfsLiveData.postValue(Resource.ResourceSuccess(pdfFilesList))
                } catch (e: Exception) {
                    pdfsLiveData.postValue(Resource.ResourceError(e.message ?: ""))
                }
            }
        }
    }


}

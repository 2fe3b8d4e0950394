/*
 * Exposes the application context and a LiveData of rendered pages. fetchPdfPages runs
 * FetchPdfPagesCoroutine with this view model and the given path.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.viewmodel.tasks.FetchPdfPagesCoroutine
import models.PageBitmap

/**
 * The rendered pages of the PDF on the split and PDF-to-images screen.
 */
class SplitActivityViewModel(application: Application) : AndroidViewModel(application) {
    val context: Context = application
    val pagesLiveData: MutableLiveData<List<PageBitmap>> = MutableLiveData()

    /**
     * Must be called from a coroutine. It suspends until the page task returns and runs on the
     * caller's dispatcher unless the task switches.
     */
    suspend fun fetchPdfPages(path: String) {
        FetchPdfPagesCoroutine(this, path)()
    }
}

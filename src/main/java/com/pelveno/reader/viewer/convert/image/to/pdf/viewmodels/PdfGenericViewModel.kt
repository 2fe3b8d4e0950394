/*
 * Holds PDF data with no logic of its own: the application context, a mutable list, and a LiveData
 * that delivers a list to observers.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import models.PdfFile

/**
 * The device's PDFs for a tool screen; FetchAllPdfsCoroutine fills it.
 */
class PdfGenericViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Uses the application context, so the view model keeps no reference to an activity.
     */
    val context: Context = application
    /**
     * Declared var, so the whole list can be replaced, not only changed in place.
     */
    var pdfFilesList: ArrayList<PdfFile> = ArrayList()
    val pdfFilesLiveData: MutableLiveData<ArrayList<PdfFile>> = MutableLiveData()
}

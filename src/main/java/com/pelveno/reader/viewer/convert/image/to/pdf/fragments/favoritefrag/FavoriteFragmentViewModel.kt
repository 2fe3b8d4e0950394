/*
 * Loads the user's favourite PDFs off the main thread and publishes them to observers.
 * Construction starts the first load, and each fetchFavoriteFiles call calls the imported function
 * of the same name with appClass on the IO dispatcher, then stores the list and posts it on the
 * main thread.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelveno.reader.viewer.convert.image.to.pdf.AppClass

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.PdfFile

import app.media.fetchFavoriteFiles

class FavoriteFragmentViewModel @SuppressLint("StaticFieldLeak") constructor(private val appClass: AppClass) :
    ViewModel() {
    @JvmField
    var favoriteFiles = MutableLiveData<List<PdfFile>>()
    /**
     * Set only once a load has finished, so reading it before the first load completes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pdfFilesList: ArrayList<PdfFile>


    init {
        fetchFavoriteFiles()
    }


    fun fetchFavoriteFiles() {
        viewModelScope.launch {
            val files = withContext(Dispatchers.IO) {
                fetchFavoriteFiles(appClass)
            }
            pdfFilesList = files
            favoriteFiles.setValue(pdfFilesList)
        }
    }
}

package com.pelveno.reader.viewer.convert.image.to.pdf.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.tasks.AllImagesFetchCoroutine
import kotlinx.coroutines.launch
import models.ImageUri

/**
 * The device's images for the images-to-PDF screen, loaded once when the view model is made.
 */
class AllImagesViewModel(application: Application) : AndroidViewModel(application) {
    val context: Context = application
    val imagesLiveData: MutableLiveData<List<ImageUri>> = MutableLiveData()

    init {
        // Runs once per view model, so a configuration change reuses the loaded images. The job is
        // cancelled when the view model is cleared.
        viewModelScope.launch { AllImagesFetchCoroutine(this@AllImagesViewModel)() }
    }
}

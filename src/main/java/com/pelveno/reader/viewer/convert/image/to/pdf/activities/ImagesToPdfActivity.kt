/*
 * Shows the user's images in a list so they can pick which ones go into a new PDF, and asks for
 * confirmation before leaving the screen. onCreate wires up the views and an optional native ad,
 * then observes the view model's image LiveData through ImagesObserver. onImagesChanged keeps the
 * continue button's state, label and click target in step with the current image list. Both the
 * back arrow and the system back action run onBackPressed, which never calls super, so leaving the
 * screen depends on the dialog's confirm listener.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.activities

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import pdf.tools.list.ImagesAdapter
import app.ads.NativeAdLoader
import com.pelveno.reader.viewer.convert.image.to.pdf.R
import com.pelveno.reader.viewer.convert.image.to.pdf.viewmodels.AllImagesViewModel
import models.ImageUri
import app.pdf.ui.DialogDismissClickListener
import app.pdf.ui.ImagesContinueListener
import app.pdf.ui.ImagesDialogConfirmListener
import app.pdf.ui.ImagesToPdfBaseActivity
import app.pdf.ui.ImagesObserver

class ImagesToPdfActivity : ImagesToPdfBaseActivity(), ImagesAdapter.ImageItemListener, View.OnClickListener {
    private lateinit var recyclerView: RecyclerView
    private lateinit var continueBtn: Button
    lateinit var adapter: ImagesAdapter
    private val viewModel: AllImagesViewModel by viewModels()
    private lateinit var nativeAdContainer: FrameLayout

    override fun onBackPressed() {
        // Count back presses before asking whether to leave without saving
        prefHelper.setUserActionCount(prefHelper.getUserActionCount() + 1)
        // The dialog is not cancelable, so the back action or a touch outside it cannot close it;
        // only its two buttons can.
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.not_save_alert)
        val cancelBtn = dialog.findViewById<View>(R.id.cancel_btn_id) as Button
        val okayBtn = dialog.findViewById<View>(R.id.okay_btn_id) as Button
        cancelBtn.setOnClickListener(DialogDismissClickListener(dialog, 0))
        okayBtn.setOnClickListener(ImagesDialogConfirmListener(this, dialog))
        // The width and height are copied from the window's attributes and applied with setLayout,
        // so the dialog spans the full screen width and is only as tall as its content.
        val attributes = dialog.window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.setLayout(attributes.width, attributes.height)
        dialog.show()
    }

    override fun onClick(view: View?) {
        // Only the back arrow is handled; a null view or any other id does nothing.
        when (view?.id) {
            R.id.iv_back_press_id -> onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imagest_to_pdf)
        // The progress indicator appears before the observer is attached, and nothing in this
        // class hides it.
        showProgress("Loading images....")
        recyclerView = findViewById(R.id.pdf_images_recycler_view)
        continueBtn = findViewById(R.id.continue_btn_id)
        val backButton = findViewById<ImageView>(R.id.iv_back_press_id)
        backButton.setOnClickListener(this)
        nativeAdContainer = findViewById(R.id.fl_native_ad)
        if (prefHelper.showNativeAd()) {
            nativeAdContainer.visibility = View.VISIBLE
            val nativeAdLoader = NativeAdLoader()
            nativeAdLoader.loadNativeAd(this, nativeAdContainer, true)
        } else {
            nativeAdContainer.visibility = View.GONE
        }

        adapter = ImagesAdapter(this)
        recyclerView.adapter = adapter
        // Passing this activity as the lifecycle owner means updates arrive only while the
        // activity is active and stop once it is destroyed.
        viewModel.imagesLiveData.observe(this, ImagesObserver(this))
    }

    override fun onImagesChanged(imageUriList: ArrayList<ImageUri>) {
        // Each call replaces the click listener so it holds the newest list; with 0 images the
        // button is disabled and reads "Create PDF (0)", and with 3 it is enabled and reads
        // "Create PDF (3)".
        continueBtn.isEnabled = imageUriList.size > 0
        continueBtn.text = "Create PDF (${imageUriList.size})"
        continueBtn.setOnClickListener(ImagesContinueListener(this, imageUriList, 0))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

/*
 * Loads the pages of the PDF named in the intent extras and shows them as page bitmaps for the
 * user to select. The selection then leads either to a new PDF or to images. onCreate reads
 * pathOfItem, nameOfFile and isFromPdfToImage, starts the view model's page fetch, and observes
 * pagesLiveData through SplitListObserver. onSelectionChanged keeps the continue button in step
 * with the selected pages. The back arrow goes through SplitBackClickListener, while the system
 * back action opens a non-cancelable confirmation dialog and never calls super.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.activities

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import pdf.tools.list.BitmapAdapter
import app.ads.NativeAdLoader
import com.pelveno.reader.viewer.convert.image.to.pdf.R
import com.pelveno.reader.viewer.convert.image.to.pdf.viewmodels.SplitActivityViewModel
import kotlinx.coroutines.launch
import listeners.ContinueClickListener
import models.PageBitmap
import app.pdf.ui.DialogActionClickListener
import app.pdf.ui.DismissDialogClickListener
import app.pdf.ui.SplitBackClickListener
import app.pdf.ui.SplitListObserver
import app.pdf.ui.SplitPdfActivityBase

class SplitPdfActivity : SplitPdfActivityBase(), BitmapAdapter.BitmapItemListener {
    /**
     * Within this class the flag only chooses the continue button's label; the selected list is
     * passed to ContinueClickListener either way.
     */
    var isFromPdfToImage: Boolean = false
    private lateinit var recyclerView: RecyclerView
    lateinit var adapter: BitmapAdapter
    private lateinit var continueBtn: Button
    lateinit var noPdfText: TextView
    private lateinit var nativeAdContainer: FrameLayout
    /**
     * Stays empty when the extras are missing, and is passed unchanged to fetchPdfPages.
     */
    var pathOfItem = ""
    @JvmField
    var nameOfFile = ""
    private val viewModel: SplitActivityViewModel by viewModels()

    override fun onSelectionChanged(bitmapList: ArrayList<PageBitmap>) {
        // With isFromPdfToImage true and 2 pages selected, the button is enabled and reads "Create
        // Images (2)"; with an empty list it is disabled.
        continueBtn.isEnabled = bitmapList.size > 0
        if (isFromPdfToImage) continueBtn.text = "Create Images (${bitmapList.size})"
        else continueBtn.text = "Create PDF (${bitmapList.size})"
        continueBtn.setOnClickListener(ContinueClickListener(this@SplitPdfActivity, bitmapList))
    }

    override fun onBackPressed() {
        // Count back presses before asking whether to leave without saving
        prefHelper.setUserActionCount(prefHelper.getUserActionCount() + 1)
        val dialog = Dialog(this)
        // Not cancelable, so only the cancel button (DismissDialogClickListener) or the okay
        // button (DialogActionClickListener) closes it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.not_save_alert)
        val cancelBtn = dialog.findViewById<View>(R.id.cancel_btn_id) as Button
        val okayBtn = dialog.findViewById<View>(R.id.okay_btn_id) as Button
        cancelBtn.setOnClickListener(DismissDialogClickListener(dialog))
        okayBtn.setOnClickListener(DialogActionClickListener(this, dialog, 0))
        val attributes = dialog.window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.setLayout(attributes.width, attributes.height)
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_split_pdf)
        // With no extras the defaults remain: an empty path and name, and false. The getString and
        // getBoolean defaults also cover any single missing key.
        intent.extras?.let {
            pathOfItem = it.getString("pathOfItem", "")
            nameOfFile = it.getString("nameOfFile", "")
            isFromPdfToImage = it.getBoolean("isFromPdfToImage", false)
        }
        recyclerView = findViewById(R.id.split_recyclerciew_id)
        continueBtn = findViewById(R.id.continue_btn_id)
        noPdfText = findViewById(R.id.no_pdf_found_text_id)
        // The button stays disabled until onSelectionChanged runs with a non-empty list.
        continueBtn.isEnabled = false
        findViewById<ImageView>(R.id.iv_back_press_id).setOnClickListener(SplitBackClickListener(this))
        nativeAdContainer = findViewById(R.id.fl_native_ad)

        if (prefHelper.showNativeAd()) {
            nativeAdContainer.visibility = View.VISIBLE
            val nativeAdLoader = NativeAdLoader()
            nativeAdLoader.loadNativeAd(this, nativeAdContainer, false)
        } else {
            nativeAdContainer.visibility = View.GONE
        }
        // The fetch is launched before the observer is attached. This is fine because LiveData
        // hands the latest value to a new observer, so a result that arrives early is not lost.
        // Running in viewModelScope ties the work to the view model rather than to this activity
        // instance.
        viewModel.viewModelScope.launch { viewModel.fetchPdfPages(pathOfItem) }
        // The adapter starts with an empty list and is filled later through the observer.
        adapter = BitmapAdapter(this, arrayListOf())
        recyclerView.adapter = adapter
        showProgress("Fetching all pages of PDF.")
        viewModel.pagesLiveData.observe(this, SplitListObserver(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

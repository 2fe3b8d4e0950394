/*
 * Shows the device's PDFs in a RecyclerView whose form is a list or a 2- or 3-column grid, chosen
 * by a stored style number, and offers a full-screen dialog that filters pdfFiles by name as the
 * user types. initViews builds the adapter, applies the stored layout, then registers LiveData
 * observers bound to the view lifecycle, so they stop when the view is destroyed. Clicks and
 * results are handed to small helper classes that receive this fragment.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.fragments.homefrag

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelveno.reader.viewer.convert.image.to.pdf.R
import com.pelveno.reader.viewer.convert.image.to.pdf.viewmodels.ActivityToFragmentViewModel

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

import pdf.tools.list.SearchDialogAdapter

import home.ui.DismissDialogListener
import home.ui.HomeListObserver
import home.ui.HiltFragment
import home.ui.HomeFileListBridge
import home.ui.HomeFragmentViewModel
import home.ui.HomeRefreshObserver
import home.ui.ImagesToPdfResultCallback
import home.ui.OpenImagesToPdfListener
import home.ui.PdfListAdapter
import home.ui.SearchClickListener
import home.ui.ToolbarActionObserver

import models.PdfFile

import java.util.Locale

class HomeFragment : HiltFragment() {
    // view model
    lateinit var homeFragmentViewModel: HomeFragmentViewModel
    /**
     * activityViewModels returns the instance scoped to the host activity, so the same object is
     * shared with that activity and its other fragments.
     */
    val activityViewModel: ActivityToFragmentViewModel by activityViewModels()

    var pdfFiles = ArrayList<PdfFile>()

    /**
     * registerForActivityResult must run before the fragment is created, which a field initializer
     * guarantees; results go to ImagesToPdfResultCallback.
     */
    @JvmField
    val galleryLauncher = registerForActivityResult(StartActivityForResult(), ImagesToPdfResultCallback(this@HomeFragment))

    // views
    private var searchDialogView: View? = null
    private lateinit var recyclerView: RecyclerView
    lateinit var noPDFFound: TextView
    lateinit var homeAdapter: PdfListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.home_fragment, container, false)
    }

    /**
     * homeFragmentViewModel must already be set when this runs, since it is read here, and
     * homeAdapter must be built before applyLayoutMode because that method attaches it.
     */
    override fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.home_recycler_view_id)
        noPDFFound = view.findViewById(R.id.no_pdf_found_text_id)

        val searchButton: TextView = view.findViewById(R.id.et_search_pdf_id)
        searchButton.setOnClickListener(SearchClickListener(this@HomeFragment))
        val fabButton = view.findViewById<ImageView>(R.id.image_gallery_fab_id)
        fabButton.setOnClickListener(OpenImagesToPdfListener(this@HomeFragment))

        // on below line we are initializing our adapter
        homeAdapter = PdfListAdapter(
            hostActivity,
            ArrayList(),
            HomeFileListBridge(this@HomeFragment),
            this@HomeFragment
        )

        val viewType = prefHelper.getLayoutManagerStyle()
        applyLayoutMode(viewType) // layout apply on start
        // Home's PDF list follows the shared list of the device's PDFs; it goes with this view
        homeFragmentViewModel.pdfsLiveData.observe(
            viewLifecycleOwner,
            HomeListObserver(this@HomeFragment)
        )
        // set click listener on Home Fragment
        activityViewModel.clickEvents.observe(viewLifecycleOwner, ToolbarActionObserver(activityViewModel, this@HomeFragment))

        // for bind view in home fragment; it goes with this view
        activityViewModel.pdfFiles.observe(
            viewLifecycleOwner,
            HomeRefreshObserver(this@HomeFragment)
        )
    }


    /**
     * The style number also serves as the grid's span count: for example 2 stores item_home_grid2
     * and builds a GridLayoutManager with 2 columns. A value other than 1, 2 or 3 leaves the item
     * layout and layout manager as they were but still attaches the adapter.
     */
    fun applyLayoutMode(viewType: Int) {
        when (viewType) {
            1 -> {
                prefHelper.setItemLayout(R.layout.item_home_list)
                recyclerView.layoutManager = LinearLayoutManager(hostActivity)
            }

            2 -> {
                prefHelper.setItemLayout(R.layout.item_home_grid2)
                recyclerView.layoutManager = GridLayoutManager(hostActivity, viewType)
            }

            3 -> {
                prefHelper.setItemLayout(R.layout.item_home_grid3)
                recyclerView.layoutManager = GridLayoutManager(hostActivity, viewType)
            }
        }
        // Attaching the adapter again after a layout manager change makes the list lay its rows
        // out anew under the new manager.
        recyclerView.adapter = homeAdapter
    }

    @SuppressLint("NotifyDataSetChanged", "InflateParams")
    fun showSearchDialog() {
        // A new dialog and view are built on every call, so each search starts with an empty
        // query.
        val searchDialog: Dialog = Dialog(hostActivity)
        searchDialogView =
            LayoutInflater.from(hostActivity).inflate(R.layout.search_dialog, null)
        if (searchDialogView!!.parent != null) {
            (searchDialogView!!.parent as ViewGroup).removeAllViews()
        }
        // If the window is missing, the exception is swallowed and the dialog simply keeps its
        // default background.
        try {
            searchDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
        }
        val backIcon = searchDialogView!!.findViewById<View>(R.id.icon_back_id) as ImageView
        val editText = searchDialogView!!.findViewById<View>(R.id.edit_text_id) as EditText
        val searchRecycler =
            searchDialogView!!.findViewById<View>(R.id.search_recycler_view_id) as RecyclerView
        searchRecycler.layoutManager = LinearLayoutManager(hostActivity)
        // The adapter starts with the whole pdfFiles list, so every file shows until something is
        // typed.
        val searchAdapter = SearchDialogAdapter(hostActivity, pdfFiles)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Matching is a case-insensitive substring test that uses Locale.ROOT, so case folding
            // does not depend on the device language. For example, "rep" matches
            // "Annual_REPORT.pdf", and an empty query matches every file. Each keystroke rescans
            // the full pdfFiles list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val filteredItems: MutableList<PdfFile> = ArrayList()
                for (pdfFile in pdfFiles) {
                    if (pdfFile.name.lowercase(Locale.ROOT).contains(
                            s.toString().lowercase(Locale.ROOT)
                        )
                    ) {
                        filteredItems.add(pdfFile)
                    }
                }

                if (filteredItems.isEmpty()) {
                    searchAdapter.refresh(filteredItems)
                } else {
                    searchAdapter.refresh(filteredItems)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        searchRecycler.adapter = searchAdapter
        // With setCancelable(false), the back button and taps outside the dialog do not close it,
        // so this icon is the only way out.
        backIcon.setOnClickListener(DismissDialogListener(searchDialog))
        // requestWindowFeature must come before setContentView, or the platform throws an
        // AndroidRuntimeException.
        searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        searchDialog.setContentView(searchDialogView!!)
        // The size is set after the content is attached, so the dialog fills the whole screen
        // instead of wrapping its content.
        searchDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        searchDialog.setCancelable(false)
        searchDialog.show()
    }

    companion object {
        const val defaultIndex = 0
    }
}

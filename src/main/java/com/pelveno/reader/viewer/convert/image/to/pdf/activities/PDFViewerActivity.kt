/*
 * Shows a PDF from a URI string in a PDFView and wraps it with actions such as split, print,
 * rename, delete, go-to-page, share, night mode and swipe direction. onCreate reads the title,
 * source flag and paths from the intent extras, or falls back to the intent's data URI, and then
 * calls loadDocument. Switching swipe direction reloads the document at the current page, while
 * night mode is applied to the live view. Load errors lead either to a password dialog or to a
 * missing-file dialog. Most dialog buttons get listener objects that hold this activity;
 * operationHint, fileName and password are @JvmField properties, and returnResultAndFinish reports
 * the first two to the caller.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.activities

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.media.AppUtils
import app.pdf.ui.BackPressDismissListener
import app.pdf.ui.DismissDialogListener
import app.pdf.ui.DeleteConfirmClickListener
import app.pdf.ui.OpenSplitActivityCallback
import app.pdf.ui.PageJumpClickListener
import app.pdf.ui.PasswordTextWatcher
import app.pdf.ui.PdfViewerBaseActivity
import app.pdf.ui.PasswordSubmitClickListener
import app.pdf.ui.RenameClickListener
import app.pdf.ui.ShowInterstitialListener
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.pelveno.reader.viewer.convert.image.to.pdf.R
import app.pdf.ui.DialogDismissClickListener
import pdf.tools.list.PdfPrintAdapter
import app.ads.AdGate
import com.github.barteksc.pdfviewer.source.UriSource
import androidx.activity.result.contract.ActivityResultContracts
import callback.ViewerSplitResultCallback
import java.io.File

/**
 * The activity is the single click listener for the PDFView and every toolbar and bottom-bar view,
 * and onClick dispatches by view id.
 */
class PDFViewerActivity : PdfViewerBaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException
     * because it is lateinit.
     */
    lateinit var pdfView: PDFView
    private lateinit var loaderProgress: ProgressBar
    /**
     * When true, sharing, file-mode printing and the missing-file handler use filePath; viewing
     * itself always goes through pathOfItemUri.
     */
    @JvmField
    var isFilePath = false
    /**
     * Read by loadDocument, so a reload triggered by the flip button keeps the current night
     * setting.
     */
    private var nightMode = false
    /**
     * Swipe direction currently shown; false means vertical scrolling, which matches the 90° icon
     * rotation set in onCreate.
     */
    private var isHorizontal = false
    private lateinit var toolbarLayout: ConstraintLayout
    private lateinit var bottomLayout: ConstraintLayout
    lateinit var toolbarText: TextView
    private lateinit var nightModeIcon: ImageView
    private lateinit var flipModeIcon:ImageView
    /**
     * Source of the document as a URI string, parsed with Uri.parse on every load; it stays empty
     * after the extras only when no pathOfItem extra was given.
     */
    @JvmField
    var pathOfItemUri = ""
    @JvmField
    var filePath = ""
    @JvmField
    var fileName = ""
    /**
     * Starts at -1; the missing-file error path sets it to 2, and onBackPressed returns a result
     * only when it equals 1.
     */
    @JvmField
    var operationHint = -1
    /**
     * Registered in a property initializer so the registration happens while the activity is being
     * constructed, before it starts; results are handled by ViewerSplitResultCallback, which is
     * given this activity.
     */
    @JvmField
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ViewerSplitResultCallback(this))
    /**
     * Starts empty; loadDocument and printDocument both pass the current value on, so a later
     * change affects the next reload or print.
     */
    @JvmField
    var password = ""

    /**
     * Views are bound before the extras are read because toolbarText must exist before the title
     * can be set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdfviewer)
        toolbarLayout = findViewById(R.id.cl_toolbar_id)
        bottomLayout = findViewById(R.id.cl_bottom_id)
        toolbarText = findViewById(R.id.tv_toolbar_text_id)
        pdfView = findViewById(R.id.pdf_viewer_id)
        loaderProgress = findViewById(R.id.loader)
        nightModeIcon = findViewById(R.id.iv_night_mode_id)
        flipModeIcon = findViewById(R.id.iv_flip_mode_id)
        // 90° marks vertical mode; the flip handler switches between 0° for horizontal and 90° for
        // vertical.
        flipModeIcon.rotation = 90f
        pdfView.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_split_pdf_id).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_print_pdf_id).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_rename_pdf_id).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_delete_pdf_id).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_go_to_page_id).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_share_pdf_id).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_flip_mode_id).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_night_mode_id).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back_press_id).setOnClickListener(this)

        // Missing keys fall back to the title "PDF Viewer" and to empty paths; with no extras at
        // all, every field keeps its initial value.
        val bundle: Bundle? = intent?.extras
        if (bundle != null) {
            toolbarText.text = bundle.getString("fileName", "PDF Viewer")
            isFilePath = bundle.getBoolean("isFilePath", false)
            pathOfItemUri = bundle.getString("pathOfItem", "").toString()
            filePath = bundle.getString("filePath", "").toString()
        }
        // With no pathOfItem extra, the intent's data URI becomes the source and hasIntentData is
        // set so that printing uses intent.data; a null data Uri turns into the string "null"
        // through toString, and the title becomes null.
        if(TextUtils.isEmpty(pathOfItemUri)){
            val data = intent.data
            hasIntentData = true
            pathOfItemUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){ data.toString() }else{ data.toString() }
            toolbarText.text = data?.lastPathSegment
        }

        // First load starts at page 0 (the first page) in vertical mode.
        loadDocument(defaultPage, false)
    }
    /**
     * Set only by the intent-data fallback in onCreate and read only by the print branch.
     */
    var hasIntentData = false
    /**
     * Builds a new configurator each time from pathOfItemUri and starts loading it, so reloads
     * take the current password and nightMode; the page is zero-based, and modeOfFlip true gives
     * horizontal swiping.
     */
    private fun loadDocument(page: Int, modeOfFlip: Boolean) {
        pdfView.fromSource(UriSource(Uri.parse(pathOfItemUri))).apply {
            swipeHorizontal(modeOfFlip)
            autoSpacing(true)
            pageFitPolicy(FitPolicy.BOTH)
            defaultPage(page)
            password(password)
            spacing(14)
            nightMode(nightMode)
            // A new scroll handle is created for each load and bound to this activity.
            scrollHandle(DefaultScrollHandle(this@PDFViewerActivity))
            onLoad(object : OnLoadCompleteListener {
                override fun loadComplete(nbPages: Int) {
                    // The loader is hidden only on success; after an error it stays visible behind
                    // whichever dialog appears.
                    loaderProgress.visibility = View.GONE
                }
            })
            onError(object : OnErrorListener {
                override fun onError(t: Throwable?) {
                        // Errors are told apart only by substrings of their message; a throwable
                        // with a null message matches no branch and is only logged.
                        if (t?.message?.contains("Password required or incorrect password") == true) {
                            // The dialog is non-cancelable, so only its buttons close it; the
                            // typed text is handled by PasswordSubmitClickListener, which gets the
                            // activity, the field, the dialog, the error icon and the label.
                            val passwordDialog = Dialog(this@PDFViewerActivity)
                            passwordDialog.setCancelable(false)
                            passwordDialog.setContentView(R.layout.enter_password_dialog)

                            val editText = passwordDialog.findViewById<EditText>(R.id.edit_text_id)
                            val cancel = passwordDialog.findViewById<Button>(R.id.cancel_btn_id)
                            val okay = passwordDialog.findViewById<Button>(R.id.okay_btn_id)
                            val passwordText = passwordDialog.findViewById<TextView>(R.id.tv_password_id)
                            val errorIcon: Drawable? =
                                ContextCompat.getDrawable(this@PDFViewerActivity, R.drawable.icon_error)

                            cancel.setOnClickListener(BackPressDismissListener(this@PDFViewerActivity, passwordDialog))
                            okay.setOnClickListener(
                                PasswordSubmitClickListener(
                                    this@PDFViewerActivity,
                                    editText,
                                    passwordDialog,
                                    errorIcon,
                                    passwordText
                                )
                            )
                            editText.addTextChangedListener(
                                PasswordTextWatcher(editText, passwordText, this@PDFViewerActivity)
                            )

                            // Width and height are set after setContentView and before show, which
                            // makes the dialog span the screen width and wrap its content height.
                            val window: Window = passwordDialog.window!!

                            val lp = window.attributes

                            lp.width = WindowManager.LayoutParams.MATCH_PARENT
                            lp.height = WindowManager.LayoutParams.WRAP_CONTENT

                            passwordDialog.window!!.setLayout(lp.width, lp.height)

                            passwordDialog.setCancelable(false)
                            passwordDialog.show()

                    } else if (t?.message?.contains("open failed: ENOENT (No such file or directory)") == true || t?.message?.contains(
                            "No item at"
                        )
                        == true || t?.message?.contains("File is empty") == true
                    ) {
                        // Marks the missing-file case, then passes the file or URI to
                        // AppUtils.openFile or openUri, and only after that shows the error
                        // dialog.
                        operationHint = 2
                        if (isFilePath) {
                            filePath?.let {
                                AppUtils.openFile(this@PDFViewerActivity, File(it))
                            }
                        } else {
                            AppUtils.openUri(this@PDFViewerActivity, pathOfItemUri.toUri())
                        }
                        val fileExceptionDialog = Dialog(this@PDFViewerActivity)
                        fileExceptionDialog.setCancelable(false)
                        fileExceptionDialog.setContentView(R.layout.file_exception)

                        val okBtn = fileExceptionDialog.findViewById<Button>(R.id.okay_btn_id)

                        // Its single button is handled by BackPressDismissListener, which gets
                        // both the activity and the dialog.
                        okBtn.setOnClickListener(
                            BackPressDismissListener(
                                this@PDFViewerActivity,
                                fileExceptionDialog
                            )
                        )

                        val window: Window = fileExceptionDialog.window!!

                        val lp = window.attributes

                        lp.width = WindowManager.LayoutParams.MATCH_PARENT
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

                        fileExceptionDialog.window!!.setLayout(lp.width, lp.height)

                        fileExceptionDialog.setCancelable(false)
                        fileExceptionDialog.show()
                    }
                    // Every load error is logged, whichever branch handled it.
                    Log.d("TAG", "onError: ${t?.message} ")
                }
            })
        }.load()
    }

    companion object {
        /**
         * Zero-based index, so 0 opens the first page.
         */
        const val defaultPage: Int = 0
    }

    /**
     * The renamed name is fileName with ".pdf" appended; for example, fileName "report" yields
     * "report.pdf". RESULT_OK is set before finish so the caller receives it.
     */
    fun returnResultAndFinish() {
        val resultIntent = Intent()
        resultIntent.putExtra("operationHint", operationHint)
        resultIntent.putExtra("rename", fileName + ".pdf")
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Each back press, including one from the back icon, increments the user action count; only
     * operationHint 1 returns a result, and any other value uses the default back behaviour.
     */
    override fun onBackPressed() {
        prefHelper.setUserActionCount(prefHelper.getUserActionCount().plus(1))
        if (operationHint == 1) {
            returnResultAndFinish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A failure while printing is shown to the user; PrintManager being absent is skipped.
     */
    private fun printDocument(context: Context, uri: Uri?) {
        // Uses a safe cast, so if the service is not a PrintManager nothing happens and no toast
        // is shown; exceptions thrown while starting the print show a toast instead.
        try {
            val printManager = context.getSystemService(Context.PRINT_SERVICE) as? PrintManager
            // Passes the activity's current password to the adapter, with no print attributes.
            printManager?.print("Document", PdfPrintAdapter(context, uri, password), null)
        } catch (e: Exception) {
            AppUtils.showToast(context, "Unable to print this document")
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        v?.let {
            when (v.id) {
                R.id.iv_back_press_id -> {
                    onBackPressed()
                }
                // The current page is read before the reload so that the new orientation opens at
                // the same place; for example, page index 4 reloads at 4.
                R.id.iv_flip_mode_id -> {
                    prefHelper.setUserActionCount(prefHelper.getUserActionCount().plus(1))
                    val newHorizontalMode = !isHorizontal

                    val currentPage: Int = pdfView.currentPage
                    // Reloads before isHorizontal is updated; loadDocument takes the orientation
                    // from its argument and only nightMode from the field.
                    loadDocument(currentPage, newHorizontalMode)
                    if (newHorizontalMode) {
                            flipModeIcon.rotation = 0f
                    } else {
                            flipModeIcon.rotation = 90f
                    }

                    isHorizontal = newHorizontalMode

                    pdfView.invalidate()
                }
                // Night mode is applied to the loaded document without a reload; the field is
                // updated so that a later flip reload keeps it.
                R.id.iv_night_mode_id -> {
                    prefHelper.setUserActionCount(prefHelper.getUserActionCount().plus(1))
                    val newNightMode = !nightMode

                    pdfView.setNightMode(newNightMode)

                    if (newNightMode) {
                            // The icon shows the mode a tap would switch to next: the light icon
                            // while night mode is on.
                            nightModeIcon.setImageResource(R.drawable.icon_light_mode)
                    } else {
                            nightModeIcon.setImageResource(R.drawable.icon_dark_mode_pdf_v)
                    }
                    nightMode = newNightMode
                    pdfView.invalidate()
                }
                R.id.iv_share_pdf_id -> {
                    prefHelper.setUserActionCount(prefHelper.getUserActionCount().plus(1))
                    if (isFilePath) {
                        filePath?.let { AppUtils.shareFile(this@PDFViewerActivity, it) }
                    } else {
                        AppUtils.shareUri(this@PDFViewerActivity, pathOfItemUri.toUri())
                    }
                }
                R.id.pdf_viewer_id -> {
                    // Tapping the page toggles both bars together: shown bars become visible
                    // before they slide in, hidden ones are gone once they have slid out.
                    val shouldShowToolbar = toolbarLayout.visibility != View.VISIBLE

                    if (shouldShowToolbar) {
                        toolbarLayout.visibility = View.VISIBLE
                        bottomLayout.visibility = View.VISIBLE
                    }

                    val animatorToolbar: ObjectAnimator = if (shouldShowToolbar) {
                        ObjectAnimator.ofFloat(toolbarLayout, "translationY", 0f)
                    } else {
                        // Moves each bar off-screen by its own current height; for example, a 56px
                        // toolbar animates to -56 and a 64px bottom bar to +64.
                        ObjectAnimator.ofFloat(toolbarLayout, "translationY", -toolbarLayout.height.toFloat())
                    }

                    val animatorBottom: ObjectAnimator = if (shouldShowToolbar) {
                        ObjectAnimator.ofFloat(bottomLayout, "translationY", 0f)
                    } else {
                        ObjectAnimator.ofFloat(bottomLayout, "translationY", bottomLayout.height.toFloat())
                    }

                    val animatorSet = AnimatorSet()
                    animatorSet.duration = 400
                    animatorSet.playTogether(animatorToolbar, animatorBottom)
                    // GONE is applied only when the hide animation ends, so the slide-out stays
                    // visible; the listener is added only for hiding.
                    if (!shouldShowToolbar) {
                        animatorSet.doOnEnd {
                            toolbarLayout.visibility = View.GONE
                            bottomLayout.visibility = View.GONE
                        }
                    }
                    animatorSet.start()
                }


                // Opening split goes through AdGate.showAd, with OpenSplitActivityCallback holding
                // this activity.
                R.id.tv_split_pdf_id -> {
                    AdGate.getInstance().showAd(
                        this, OpenSplitActivityCallback(this)
                    )
                }
                R.id.tv_delete_pdf_id -> {
                    val confirmDeleteDialog = Dialog(this)
                    confirmDeleteDialog.setCancelable(false)
                    confirmDeleteDialog.setContentView(R.layout.confirm_delete_dialog)

                    val okBtn = confirmDeleteDialog.findViewById<Button>(R.id.okay_btn_id)
                    val cancelBtn = confirmDeleteDialog.findViewById<Button>(R.id.cancel_btn_id)

                    // Cancel only dismisses the dialog; confirming hands the activity and the
                    // dialog to DeleteConfirmClickListener.
                    cancelBtn.setOnClickListener(DismissDialogListener(confirmDeleteDialog))
                    okBtn.setOnClickListener(DeleteConfirmClickListener(this, confirmDeleteDialog))

                    val window: Window = confirmDeleteDialog.window!!

                    val lp = window.attributes

                    lp.width = WindowManager.LayoutParams.MATCH_PARENT
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT

                    confirmDeleteDialog.window!!.setLayout(lp.width, lp.height)

                    confirmDeleteDialog.setCancelable(false)
                    confirmDeleteDialog.show()
                }

                R.id.tv_go_to_page_id -> {
                    val goToPageDialog = Dialog(this)
                    goToPageDialog.setCancelable(false)
                    goToPageDialog.setContentView(R.layout.go_to_page_dialog)

                    val rangeText = goToPageDialog.findViewById<TextView>(R.id.total_page_txt_id)
                    val editText = goToPageDialog.findViewById<EditText>(R.id.edit_text_id)

                    val cancel = goToPageDialog.findViewById<Button>(R.id.cancel_btn_id)
                    val okay = goToPageDialog.findViewById<Button>(R.id.okay_btn_id)

                     // The page count serves both as the range shown in the label and as the upper
                     // bound given to PageJumpClickListener; for example, 12 pages shows "Search
                     // from 1 to 12".
                     val base = pdfView.pageCount

                    if (base == 1){
                        rangeText.text = "Pdf has only one Page"
                    }else{
                        val rangeStr = "Search from 1 to " + base
                        rangeText.text = rangeStr
                    }

                    // Cancel goes through ShowInterstitialListener rather than a plain dismiss.
                    cancel.setOnClickListener(ShowInterstitialListener(this, goToPageDialog))
                    okay.setOnClickListener(PageJumpClickListener(editText, this, base, goToPageDialog))

                    val window: Window = goToPageDialog.window!!

                    val lp = window.attributes

                    lp.width = WindowManager.LayoutParams.MATCH_PARENT
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT

                    goToPageDialog.window!!.setLayout(lp.width, lp.height)
                    goToPageDialog.show()
                }
                // In file mode a file Uri is printed with an empty password and default
                // attributes; otherwise printDocument receives the intent data or the parsed
                // pathOfItemUri.
                R.id.tv_print_pdf_id -> {
                    prefHelper.setUserActionCount(prefHelper.getUserActionCount().plus(1))
                    if (isFilePath) {
                        filePath?.let { fileP ->
                            val file = File(fileP)
                            // The cast here is not a safe cast, so a missing print service shows
                            // up as an exception that is caught and shown as a toast.
                            try {
                                val printManager =
                                    getSystemService(Context.PRINT_SERVICE) as PrintManager

                                val printAdapter = PdfPrintAdapter(
                                    this, Uri.fromFile(file), ""
                                )

                                val attributes: PrintAttributes =
                                    PrintAttributes.Builder().build()

                                printManager.print(
                                    "Document",
                                    printAdapter,
                                    attributes
                                )
                            } catch (e: Exception) {
                                AppUtils.showToast(this, "Unable to print this document")
                            }
                        }
                    } else {
                       // hasIntentData means the source came from intent.data; if that data is
                       // null at this point, nothing is printed.
                       if(hasIntentData){
                           intent.data?.let { printDocument(this@PDFViewerActivity, it) }
                       }else{
                           printDocument(this@PDFViewerActivity, Uri.parse(pathOfItemUri))
                       }
                    }
                }
                R.id.tv_rename_pdf_id -> {
                    val renameDialog = Dialog(this)
                    renameDialog.setCancelable(false)
                    renameDialog.setContentView(R.layout.general_dialog)

                    val editText = renameDialog.findViewById<EditText>(R.id.edit_text_id)
                    val cancel = renameDialog.findViewById<Button>(R.id.cancel_btn_id)
                    val rename = renameDialog.findViewById<Button>(R.id.okay_btn_id)

                    // Cancel uses DialogDismissClickListener with the argument 1, and the typed
                    // name goes to RenameClickListener together with the activity and the dialog.
                    cancel.setOnClickListener(DialogDismissClickListener(renameDialog, 1))
                    rename.setOnClickListener(RenameClickListener(this, editText, renameDialog))

                    val window: Window = renameDialog.window!!
                    val lp = window.attributes
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                    renameDialog.window!!.setLayout(lp.width, lp.height)
                    // This reverses the earlier setCancelable(false), so back presses and outside
                    // touches can dismiss the rename dialog.
                    renameDialog.setCancelable(true)
                    renameDialog.show()
                }
            }
        }
    }
}

/*
 * A bottom sheet of actions for one PDF that works in two modes chosen by fromUri. In one mode it
 * handles a device file reached through uri and reports to deviceFileListener; in the other it
 * handles a favourite private copy held as file and reports to favoriteCopyListener. The view
 * shows the PdfFile's thumbnail and details. Each action closes the sheet, then calls the listener
 * for its mode or opens a follow-up dialog on the host activity. Delete waits for confirmation and
 * reports only a successful delete, and the favourite icon either adds a device file to favourites
 * or removes a favourite copy.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelveno.reader.viewer.convert.image.to.pdf.R
import listeners.FileActionsCallback
import listeners.FileMenuListener
import app.media.AppUtils
import models.PdfFile
import java.io.File

class FileOperationsBottomSheet(
    val pdfFile: PdfFile?,
    var uri: Uri,
    activity: AppCompatActivity?,
    var deviceFileListener: FileMenuListener?,
    var favoriteCopyListener: FileActionsCallback?,
    var fromUri: Boolean,
    var file: File?
) : FileSheetBase(), View.OnClickListener {
    /**
     * This is set only when a non-null activity is passed, and onViewCreated checks it before any
     * use.
     */
    lateinit var appCompatActivity: AppCompatActivity

    init {
        if (activity != null) appCompatActivity = activity
    }

    // The framework re-creates a shown sheet with this after rotation or process death; that
    // sheet has lost its file and callbacks, so it closes at once.
    constructor() : this(null, Uri.EMPTY, null, null, null, false, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!::appCompatActivity.isInitialized) {
            dismiss()
            return
        }
        isCancelable = true

        val favView = view.findViewById<ImageView>(R.id.iv_fvrt_item_id)
        val thumbnailImg = view.findViewById<ImageView>(R.id.pdf_thumbnail_img_id)
        val nameText = view.findViewById<TextView>(R.id.pdf_name_txt_id)
        val dataText = view.findViewById<TextView>(R.id.pdf_date_txt_id)
        val sizeText = view.findViewById<TextView>(R.id.pdf_size_txt_id)

        try {
            Glide.with(appCompatActivity).load(pdfFile?.uri).centerCrop().into(thumbnailImg)
        }
        catch ( e: Exception) { }

        // With a null pdfFile these three fields are set to null, which a TextView shows as empty.
        nameText.text = pdfFile?.name
        dataText.text = pdfFile?.date
        sizeText.text = pdfFile?.size

        // The icon reflects the mode: device files show as not yet favourites, and private copies
        // show as favourites.
        if (fromUri) {
            favView.setImageResource(R.drawable.icon_pdf_item_fvrt_unselected)
        } else {
            favView.setImageResource(R.drawable.icon_pdf_item_fvrt_selected)
        }


        view.findViewById<ImageView>(R.id.close_bottom_sheet_icon_id).setOnClickListener(this)
        view.findViewById<TextView>(R.id.delete_txt_id).setOnClickListener(this)
        view.findViewById<TextView>(R.id.share_txt_id).setOnClickListener(this)
        view.findViewById<TextView>(R.id.rename_txt_id).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_info_id).setOnClickListener(this)
        favView.setOnClickListener(this)
        // Only a favourite (a private copy) offers its path.
        val showPathText = view.findViewById<TextView>(R.id.show_path_txt_id)
        showPathText.visibility = if (fromUri) View.GONE else View.VISIBLE
        showPathText.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_bottom_sheet_icon_id -> {
                dismiss()
            }

            R.id.show_path_txt_id -> {
                favoriteCopyListener?.onShowPath()
                dismiss()
            }

            // The sheet is dismissed first and the dialog is built on the activity, so the dialog
            // outlives the sheet.
            R.id.delete_txt_id -> {
                dismiss()
                // The file is deleted only after the user confirms.
                val confirmDialog = Dialog(appCompatActivity)
                confirmDialog.setContentView(R.layout.confirm_delete_dialog)
                confirmDialog.findViewById<Button>(R.id.cancel_btn_id).setOnClickListener { confirmDialog.dismiss() }
                confirmDialog.findViewById<Button>(R.id.okay_btn_id).setOnClickListener {
                    confirmDialog.dismiss()
                    deleteFile()
                }
                confirmDialog.show()
            }

            R.id.share_txt_id -> {
                // Share goes to the listener that matches the mode; if that listener is null, the
                // tap only closes the sheet.
                if (fromUri) {
                    deviceFileListener?.onShare()
                } else {
                    favoriteCopyListener?.onShare()
                }
                dismiss()
            }

            R.id.rename_txt_id -> {
                dismiss()

                val dialog = Dialog(appCompatActivity)
                // The dialog is made non-cancelable here and cancelable again before show, so in
                // the end back presses and outside taps can close it.
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.general_dialog)

                val titleTextView: TextView = dialog.findViewById(R.id.title_txt_id)
                val editText: EditText = dialog.findViewById(R.id.edit_text_id)
                val cancelBtn = dialog.findViewById<Button>(R.id.cancel_btn_id)
                val okBtn = dialog.findViewById<Button>(R.id.okay_btn_id)
                titleTextView.text = appCompatActivity.getString(R.string.fav_rename_title)
                // The current name is shown without its extension, which OK adds back.
                editText.setText(pdfFile?.name?.removeSuffix(".pdf"))

                cancelBtn.setOnClickListener {
                    dialog.dismiss()
                }
                // The OK listener receives the edit box, this sheet and the dialog.
                okBtn.setOnClickListener(RenameClickListener(editText, this, dialog))
                val window = dialog.window!!
                val layoutParams = window.attributes

                // The window is stretched to the screen width, and its height fits the content.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                dialog.window!!.setLayout(layoutParams.width, layoutParams.height)
                dialog.setCancelable(true)
                dialog.show()
            }

            R.id.iv_fvrt_item_id -> {
                // A device file is passed to the listener to add. For a favourite, the private
                // copy is deleted here (file must be non-null), and then the listener is asked to
                // drop it.
                if (fromUri) {
                    deviceFileListener?.onAddToFavorite()
                } else {
                    AppUtils.deleteFile(appCompatActivity, file!!)
                    favoriteCopyListener?.onDeleteRequest()
                }
                dismiss()
            }

            R.id.tv_info_id -> {
                dismiss()

                // Reads the counter from the preferences file named after the app, adds one and
                // writes it back with apply, so the first info tap turns 0 into 1.
                appCompatActivity.getSharedPreferences(appCompatActivity.getString(R.string.app_name), Context.MODE_PRIVATE)
                    .edit()
                    .putInt("setUserActionCounter1234",
                        appCompatActivity.getSharedPreferences(appCompatActivity.getString(R.string.app_name), Context.MODE_PRIVATE)
                            .getInt("setUserActionCounter1234", 0) + 1)
                    .apply()

                // This is shown through the activity's fragment manager because this sheet has
                // just been dismissed.
                InfoBottomSheet(pdfFile, appCompatActivity).show(appCompatActivity.supportFragmentManager, "")
            }

        }
    }

    /**
     * Deletes through the uri for device files or through the File for favourites. The matching
     * listener's onDelete runs only when AppUtils reports success, so a failed delete calls no
     * listener.
     */
    private fun deleteFile() {
                val success = if (fromUri) {
                    AppUtils.deleteFileFromUri(appCompatActivity, uri)
                } else {
                    AppUtils.deleteFile(appCompatActivity, file!!)
                }

                if (success) {
                    if (fromUri) {
                        deviceFileListener?.onDelete()
                    } else {
                        favoriteCopyListener?.onDelete()
                    }
                }
    }

    /**
     * Inflates file_oper_bottom_sheet, which onViewCreated then binds.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.file_oper_bottom_sheet, container, false)
    }
}

package app.pdf.ui

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.pelveno.reader.viewer.convert.image.to.pdf.R
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.ImagesToPdfActivity
import models.ImageUri
import models.PdfFile
import pdf.tools.list.PdfListAdapter

/**
 * context and data are untyped, and their real types depend on type. If a caller pairs them
 * wrongly, the click fails with a ClassCastException.
 */
class ImagesContinueListener(private val context: Any, private val data: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // type 0 asks for a file name before converting the images; any other type opens the clicked PDF
        when (type) {
            0 -> {
                val activity = context as ImagesToPdfActivity
                // Unchecked cast: the element type is not verified here, so a wrong list type only
                // fails later, when items are read.
                val imageUriModels = data as ArrayList<ImageUri>
                val dialog = Dialog(activity)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.general_dialog)
                val nameEditText = dialog.findViewById<View>(R.id.edit_text_id) as EditText
                val cancelBtn = dialog.findViewById<View>(R.id.cancel_btn_id) as Button
                val okayBtn = dialog.findViewById<View>(R.id.okay_btn_id) as Button
                cancelBtn.setOnClickListener(DismissClickListener(dialog))
                okayBtn.setOnClickListener(ImagesNameClickListener(nameEditText, activity, imageUriModels, dialog))
                // Same sizing as the other name dialogs: applied after setContentView, full width,
                // height wrapping the content.
                val layoutParams = dialog.window!!.attributes
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                dialog.window!!.setLayout(layoutParams.width, layoutParams.height)
                dialog.show()
            }

            else -> {
                // Here context must be a PdfListAdapter and data a PdfFile. The click
                // is forwarded to the adapter's listener as the file's uri and name.
                val adapter = context as PdfListAdapter
                val pdfModel = data as PdfFile
                adapter.listener.onFileSelected(pdfModel.uri, pdfModel.name)
            }
        }
    }
}

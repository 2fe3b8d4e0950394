/*
 * Handles a click by building a name-entry dialog for a list of PDFs and showing it. The dialog
 * itself holds no logic: cancel goes to DialogDismissClickListener and okay goes to
 * MergeNameClickListener, which gets everything it needs.
 */
package app.pdf.ui

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.pelveno.reader.viewer.convert.image.to.pdf.R
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity
import models.PdfFile

/**
 * Opens a name-entry dialog for the given paths. The okay button passes the entered text, the
 * activity, the paths and the dialog to MergeNameClickListener.
 */
class PathListDialogListener(private val activity: PdfToolsGenericActivity, private val pathList: ArrayList<PdfFile>) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = Dialog(activity)
        // With cancelling turned off, Back and outside taps do not close the dialog, so closing it
        // is left to the two button listeners.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.general_dialog)

        val nameField = dialog.findViewById<View>(R.id.edit_text_id) as EditText
        val cancelBtn = dialog.findViewById<View>(R.id.cancel_btn_id) as Button
        val okayBtn = dialog.findViewById<View>(R.id.okay_btn_id) as Button

        cancelBtn.setOnClickListener(DialogDismissClickListener(dialog, 1))
        okayBtn.setOnClickListener(MergeNameClickListener(nameField, activity, pathList, dialog))

        // Setting MATCH_PARENT width and WRAP_CONTENT height through setLayout makes the dialog
        // span the full width and fit its content's height.
        val params = dialog.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window!!.setLayout(params.width, params.height)

        dialog.show()
    }
}

/*
 * An exit sheet where OK or a rating under 4 closes the host activity, and Cancel only closes the
 * sheet.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import com.pelveno.reader.viewer.convert.image.to.pdf.R

class ExitDialogFragment : InjectableSheetBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The back button and taps outside the sheet can also close it.
        isCancelable = true
        view.findViewById<RatingBar>(R.id.rating_bar_id).onRatingBarChangeListener = LowRateListener()
        view.findViewById<Button>(R.id.okay_btn_id).setOnClickListener(ExitClickListener())
        view.findViewById<Button>(R.id.cancel_btn_id).setOnClickListener(CancelClickListener())
    }

    /**
     * fromUser is not checked, so any rating under 4, such as 3.5, finishes the activity at once,
     * while 4 or above leaves the sheet open.
     */
    inner class LowRateListener : RatingBar.OnRatingBarChangeListener {
        override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
            if (rating < 4) {
                // activity!! throws if the sheet is no longer attached.
                activity!!.finish()
            }
        }
    }

    inner class ExitClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            activity!!.finish()
        }
    }

    inner class CancelClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog!!.dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.exit_dialog, container, false)
    }
}

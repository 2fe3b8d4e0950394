package app.pdf.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.media.PrefsManager
import com.pelveno.reader.viewer.convert.image.to.pdf.R

/**
 * Shared base for screens that show a blocking progress dialog. One progress view is reused for
 * every dialog this activity shows.
 */
open class BaseActivity : InjectingActivity() {
    private var progressDialog: AlertDialog? = null
    private var progressView: View? = null
    lateinit var prefHelper: PrefsManager
    private lateinit var titleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent. showProgress inflates again only if this is still null.
        progressView = LayoutInflater.from(this).inflate(R.layout.progress_dialog, null)
    }

    fun showProgress(message: String?) {
        // A dialog still up from an earlier call is closed first; only the newest one is kept.
        progressDialog?.dismiss()
        val builder = AlertDialog.Builder(this)
        if (progressView == null) progressView = LayoutInflater.from(this).inflate(R.layout.progress_dialog, null)
        // The view is reused between dialogs, so detach it from any previous parent first
        if (progressView!!.parent != null) {
            val vg = progressView!!.parent as ViewGroup
            vg.removeAllViews()
        }
        titleView = progressView!!.findViewById(R.id.loading_msg)
        builder.setView(progressView)
        // Each call builds a new dialog and replaces the reference; dismissProgress closes it.
        progressDialog = builder.create()
        // Back presses and outside touches do not close it, so it stays up until dismissProgress
        // is called.
        progressDialog?.setCancelable(false)
        progressDialog?.setCanceledOnTouchOutside(false)
        titleView.text = message
        progressDialog?.show()
    }

    /**
     * Does nothing if no dialog has been shown yet.
     */
    fun dismissProgress() {
        progressDialog?.dismiss()
    }
}

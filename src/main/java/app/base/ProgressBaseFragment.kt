/*
 * A base fragment that loads the app settings on attach and inflates the progress dialog layout on
 * create, for every subclass. It keeps both, along with the host activity, as fields.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.media.PrefsManager
import com.pelveno.reader.viewer.convert.image.to.pdf.R

open class ProgressBaseFragment : BaseFragment() {
    lateinit var progressView: View
    lateinit var prefHelper: PrefsManager
    lateinit var appCompatActivity: AppCompatActivity

    /**
     * This is final, so subclasses cannot skip this setup; the host must be an AppCompatActivity
     * or the cast throws.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appCompatActivity = activity as AppCompatActivity
        progressView = LayoutInflater.from(appCompatActivity).inflate(R.layout.progress_dialog, null)
    }

    /**
     * Every fragment gets the app's settings as soon as it is attached, before its view is made.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        prefHelper = PrefsManager(context)
    }

    /**
     * Both getters return the same prefHelper.
     */
    fun getPreferences(): PrefsManager = prefHelper

    fun getPrefsManager(): PrefsManager = prefHelper
}

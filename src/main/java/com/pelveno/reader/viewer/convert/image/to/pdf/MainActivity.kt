/*
 * Hosts the main screen: a bottom navigation bar tied to a NavHostFragment, a toolbar whose sort,
 * style and settings icons handle clicks, and an optional native ad slot. onCreate binds the
 * views, then sets up navigation and observers, asks for storage access in a way that depends on
 * the Android version, and starts an update check. Toolbar clicks and permission results go out as
 * strings through the activity-scoped ActivityToFragmentViewModel. The AppUpdateManager created in
 * onCreate is queried again on every onResume.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.pelveno.reader.viewer.convert.image.to.pdf.viewmodels.ActivityToFragmentViewModel
import app.pdf.ui.BaseActivity
import main.DestinationListener
import main.FragmentEventObserver
import main.OpenSettingsCallback
import home.ui.HomeFragmentViewModel
import app.ads.AdGate
import app.ads.NativeAdLoader
import app.dialog.ExitDialogFragment
import app.dialog.StoragePermissionSheet
import text.HtmlFormatter
import update.UpdateCheckListener
import update.UpdateResumeListener

class MainActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned inside a try in onCreate, so if creation throws it stays uninitialized; that is why
     * onResume also wraps its access in a try.
     */
    lateinit var appUpdateManager: AppUpdateManager

    companion object {
        const val STORAGE_PERMISSION_REQUEST = 0
    }

    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes and carries toolbar actions and fragment events.
     */
    private val viewModel: ActivityToFragmentViewModel by viewModels()

    lateinit var navController: NavController

    lateinit var homeFragmentViewModel: HomeFragmentViewModel

    lateinit var bottomNavigationView: BottomNavigationView
    lateinit var listImageView: ImageView
    lateinit var sortImageView: ImageView

    lateinit var nativeAdContainer: FrameLayout

    /**
     * Registered as a field initializer so registration happens before the activity reaches
     * STARTED, which registerForActivityResult requires; only the permission-denied dialog's
     * settings button launches it.
     */
    val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->

            })

    // 1 = list, 2 = two-column grid, 3 = three-column grid
    fun setStyleIcon(style: Int) {
        // Any value other than 1, 2 or 3 matches no branch and leaves the icon unchanged; for
        // example, a stored style of 2 shows icon_grid_2.
        when (style) {
            1 -> {
                listImageView.setImageResource(R.drawable.icon_list)
            }

            2 -> {
                listImageView.setImageResource(R.drawable.icon_grid_2)
            }

            3 -> {
                listImageView.setImageResource(R.drawable.icon_grid_3)
            }

        }
    }

    override fun onBackPressed() {

        // Back shows the exit dialog only on the home destination; anywhere else it falls through
        // to the default handling.
        if (navController.currentDestination?.id == R.id.home_nav_id) {
            // Any exception from showing the dialog is swallowed, so the back press then does
            // nothing.
            try {
                ExitDialogFragment()?.show(
                    supportFragmentManager,
                    ""
                )
            } catch (e: Exception) {

            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                // The sort and style icons only post a command string to toolbarAction; whatever
                // observes that LiveData acts on it, and the activity changes nothing itself.
                R.id.iv_sort_style_id -> {

                    viewModel.toolbarAction.value = "sort"
                }

                R.id.iv_list_style_id -> {

                    viewModel.toolbarAction.value = "style"

                }

                R.id.iv_settings_id -> {

                    // Settings is not opened here directly; this activity and an
                    // OpenSettingsCallback are handed to the shared AdGate instance.
                    AdGate.getInstance().showAd(
                        this,
                        OpenSettingsCallback(this)
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Views must be bound before the setStyleIcon call below, because it touches the lateinit
        // listImageView and would throw if that were still unset.
        bottomNavigationView = findViewById(R.id.bottom_nav_view)
        sortImageView = findViewById(R.id.iv_sort_style_id)
        listImageView = findViewById(R.id.iv_list_style_id)
        val clToolbar = findViewById<ConstraintLayout>(R.id.cl_toolbar_id)
        sortImageView.setOnClickListener(this)
        listImageView.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_settings_id).setOnClickListener(this)
        nativeAdContainer=findViewById(R.id.fl_native_ad)

        // The stored preference decides the ad slot; GONE, rather than INVISIBLE, frees the slot's
        // space when ads are off.
        val isAdEnabled=prefHelper.showNativeAd()
        if (isAdEnabled) {
            nativeAdContainer.visibility = View.VISIBLE
            NativeAdLoader().loadNativeAd(this, nativeAdContainer, false)
        }else{
            nativeAdContainer.visibility = View.GONE
        }



        findViewById<TextView>(R.id.tv_toolbar_text_id).text = HtmlFormatter.format(
            this, this.getString(R.string.pdf_reader)
        )
        setStyleIcon(
            prefHelper.getLayoutManagerStyle()
        )
        navController =
            (supportFragmentManager.findFragmentById(R.id.fragment_container_id) as NavHostFragment).navController
        // navController must be assigned before these steps, since the bottom bar and the
        // destination listener both attach to it.
        bottomNavigationView.setupWithNavController(navController)
        navController.addOnDestinationChangedListener(DestinationListener(this))
        viewModel.fragmentEvent.observe(this, FragmentEventObserver(this))
        // From Android 11, storage access means all-files access, checked with
        // isExternalStorageManager and requested through the bottom sheet; nothing happens when it
        // is already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {

                val storagePermissionSheet = StoragePermissionSheet()
                storagePermissionSheet.listener = object :
                    StoragePermissionSheet.PermissionGrantedListener {
                    override fun onGranted() {
                        // homeFragmentViewModel is the app-wide one the Home list observes, set
                        // by the app's component when this activity gets its context.
                        homeFragmentViewModel.fetchAllPdfs()
                    }
                }
                storagePermissionSheet.show(supportFragmentManager, "")


            }
        } else {

            // On older versions, read and write permissions are requested together, and the answer
            // arrives in onRequestPermissionsResult.
            val permissionStatus =
                checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                var permissions = arrayOf(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
                ActivityCompat.requestPermissions(
                    this,
                    permissions,
                    1
                )
            }


        }
        try {
            // The success listener gets the update info asynchronously; failures while creating or
            // querying the manager are only logged.
            appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
            appUpdateManager.appUpdateInfo.addOnSuccessListener(UpdateCheckListener(this))
        }catch (e:Exception){
            Log.d("TAG", "checkForUpdate: ")
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first grant result is checked; an empty array, as when the request is
        // interrupted, takes the denial branch and shows the dialog.
        if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Sends refresh through the shared view model so its observers can reload once storage
            // is accessible.
            viewModel.notifyFragments(
                "refresh"
            )

        } else {
            val dialog = Dialog(this)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.permission_dialog)
            val cancelButton = dialog.findViewById<View>(R.id.cancel_btn_id) as Button
            val settingsButton = dialog.findViewById<View>(
                R.id.okay_btn_id
            ) as Button
            cancelButton.setOnClickListener { dialog.dismiss() }
            settingsButton.setOnClickListener {
                dialog.dismiss()
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                )
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                permissionLauncher.launch(intent)
            }

            // The size is set on the window after setContentView and before show, so the dialog
            // spans the screen width.
            val layoutParams: ViewGroup.LayoutParams = dialog.window!!.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window!!.setLayout(layoutParams.width, layoutParams.height)
            dialog.show()
        }

    }

    override fun onResume() {
        super.onResume()
        try {
            // Runs on every resume, including the first one after onCreate, so a new update-info
            // request is made each time.
            appUpdateManager.appUpdateInfo.addOnSuccessListener(UpdateResumeListener(this))
        }catch (e:Exception){
            Log.d("TAG", "onResume: ")
        }
    }


}

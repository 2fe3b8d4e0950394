/*
 * Asks for all-files storage access in a bottom sheet that the user cannot cancel. Tapping allow,
 * the switch text or the image sends the user to the system's all-files access settings page for
 * this app through an activity-result launcher. When that screen returns, onPermissionResult
 * decides whether access was granted, closes the sheet and tells the listener. The listener is a
 * public field set by the caller.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StoragePermissionSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    
    /**
     * Optional; when it is null, a grant only closes the sheet.
     */
    public PermissionGrantedListener listener;
    public final ActivityResultLauncher<Intent> launcher;
    
    public StoragePermissionSheet() {
        super();
        // Registered in the constructor because AndroidX requires result launchers to be
        // registered before the fragment is created.
        this.launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onPermissionResult(this, result));
    }
    
    /**
     * Static and given the sheet explicitly. It runs only after a launch, which happens only on
     * Android 11 and later, where isExternalStorageManager exists.
     */
    public static void onPermissionResult(final StoragePermissionSheet sheet, final ActivityResult result) {
        // A result code of RESULT_OK, or Environment reporting all-files access, counts as granted.
        // Anything else leaves the sheet open and the listener is not called.
        if (result.getResultCode() == Activity.RESULT_OK || Environment.isExternalStorageManager()) {
            // dismiss() is called before the listener is notified.
            sheet.dismiss();
            final PermissionGrantedListener listener = sheet.listener;
            if (listener != null) {
                listener.onGranted();
            }
        }
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Back presses and outside taps are blocked, so a granted result is the only exit shown
        // here.
        this.setCancelable(false);
        ((Button)view.findViewById(com.pelveno.reader.viewer.convert.image.to.pdf.R.id.allow_btn_id)).setOnClickListener(this);
        ((TextView)view.findViewById(com.pelveno.reader.viewer.convert.image.to.pdf.R.id.tv_switch_id)).setOnClickListener(this);
        ((ImageView)view.findViewById(com.pelveno.reader.viewer.convert.image.to.pdf.R.id.iv_enable)).setOnClickListener(this);
    }
    
    @Override
    public void onClick(final View view) {
        if (view != null) {
            final int id = view.getId();
            // The three ids share one action, and any other view returns without building an
            // intent.
            if (id != com.pelveno.reader.viewer.convert.image.to.pdf.R.id.allow_btn_id) {
                if (id != com.pelveno.reader.viewer.convert.image.to.pdf.R.id.iv_enable && id != com.pelveno.reader.viewer.convert.image.to.pdf.R.id.tv_switch_id) {
                    return;
                }
            }
            try {
                final Intent intent = new Intent();
                // Below Android 11 the intent is built but never launched, so taps do nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    final Context context = this.getActivity();
                    // The package URI opens this app's own settings page. If getActivity() gives null,
                    // fromParts throws and the catch turns the click into a no-op.
                    intent.setData(Uri.fromParts("package", (context == null) ? null : context.getPackageName(), null));
                    this.launcher.launch(intent);
                }
            }
            catch (Exception e) {}
        }
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching, since the dialog fragment adds the view.
        return layoutInflater.inflate(com.pelveno.reader.viewer.convert.image.to.pdf.R.layout.storage_dialog, viewGroup, false);
    }
    
    public interface PermissionGrantedListener
    {
        /**
         * Called once per granted result, after dismiss() has been called on the sheet.
         */
        void onGranted();
    }
}

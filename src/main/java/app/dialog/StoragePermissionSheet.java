package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.contract.StartForResultContract;
import app.util.Strings;

/**
 * Sheet that asks for all-files storage access. The listener hears only about a granted result.
 */
public final class StoragePermissionSheet extends com.google.android.material.bottomsheet.b_2 implements View.OnClickListener {
    
    public PermissionGrantedListener listener;
    public final androidx.fragment.app.n_2 launcher;
    
    public StoragePermissionSheet() {
        super();
        // The launcher is set up in the constructor, and every result it delivers goes to
        // onPermissionResult.
        this.launcher = (androidx.fragment.app.n_2)this.i0(new StartForResultContract(),
                result -> onPermissionResult(this, (androidx.activity.result.a_2)result));
    }
    
    public static void onPermissionResult(final StoragePermissionSheet sheet, final androidx.activity.result.a_2 result) {
        // A result code of -1, or Environment reporting all-files access, counts as granted.
        // Anything else leaves the sheet open and the listener is not called.
        if (result.p == -1 || Environment.isExternalStorageManager()) {
            sheet.r0();
            final PermissionGrantedListener listener = sheet.listener;
            if (listener != null) {
                listener.onGranted();
            }
        }
    }
    
    @Override
    public void T(final Bundle savedInstanceState) {
        super.T(savedInstanceState);
        this.w0();
    }
    
    @Override
    public void f0(final View view) {
        Strings.checkParam(view, "view");
        this.v0(false);
        ((Button)view.findViewById(com.pelveno.reader.viewer.convert.image.to.pdf.R.id.allow_btn_id)).setOnClickListener((View.OnClickListener)this);
        ((TextView)view.findViewById(com.pelveno.reader.viewer.convert.image.to.pdf.R.id.tv_switch_id)).setOnClickListener((View.OnClickListener)this);
        ((ImageView)view.findViewById(com.pelveno.reader.viewer.convert.image.to.pdf.R.id.iv_enable)).setOnClickListener((View.OnClickListener)this);
    }
    
    @Override
    public void onClick(final View view) {
        if (view != null) {
            final int id = view.getId();
            if (id != com.pelveno.reader.viewer.convert.image.to.pdf.R.id.allow_btn_id) {
                // The allow button, the switch text and the enable icon all start the same
                // request. Other views are ignored.
                if (id != com.pelveno.reader.viewer.convert.image.to.pdf.R.id.iv_enable && id != com.pelveno.reader.viewer.convert.image.to.pdf.R.id.tv_switch_id) {
                    return;
                }
            }
            // Any failure building or launching the intent is swallowed, and the sheet stays as it
            // is.
            try {
                final Intent intent = new Intent();
                // Below API 30 a click does nothing, because this settings action only exists from
                // API 30.
                if (Build.VERSION.SDK_INT >= 30) {
                    intent.setAction("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    final Context context = this.u();
                    // The package URI opens this app's own settings page. If u() gives null,
                    // fromParts throws and the catch turns the click into a no-op.
                    intent.setData(Uri.fromParts("package", (context == null) ? null : context.getPackageName(), (String)null));
                    this.launcher.a(intent);
                }
            }
            catch (Exception e) {}
        }
    }
    
    @Override
    public View U(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Strings.checkParam(layoutInflater, "inflater");
        return layoutInflater.inflate(com.pelveno.reader.viewer.convert.image.to.pdf.R.layout.storage_dialog, viewGroup, false);
    }
    
    public interface PermissionGrantedListener
    {
        void onGranted();
    }
}

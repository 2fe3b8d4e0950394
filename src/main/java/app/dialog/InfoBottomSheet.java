/*
 * Shows details of a single PdfFile in a bottom sheet and bumps a stored user-action counter when
 * done is tapped. The two-argument constructor supplies the file and the activity. onViewCreated
 * reads them to fill four text views, turning the file's URI into a readable location through
 * AppUtils.filePath. A missing piece, such as a null file or URI, leaves its text blank instead of
 * failing.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.media.AppUtils;
import models.PdfFile;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet that shows the name, location, modification time and size of one PdfFile. The done
 * button records a use and calls dismiss().
 */
public final class InfoBottomSheet extends InfoSheetBase implements View.OnClickListener {
    
    public final PdfFile fileInfo;
    /**
     * Needed both for the path lookup and for the preferences in onClick. It is null only through
     * the no-argument constructor.
     */
    public androidx.appcompat.app.AppCompatActivity activity;
    
    public InfoBottomSheet(final PdfFile fileInfo, final androidx.appcompat.app.AppCompatActivity appCompatActivity) {
        super();
        // Only the activity is required here; fileInfo may be null.
        Intrinsics.checkNotNullParameter(appCompatActivity, "appCompatActivity");
        this.fileInfo = fileInfo;
        this.activity = appCompatActivity;
    }
    
    /**
     * Used by the framework to re-create a shown sheet after rotation or process death; that sheet
     * has lost its file and activity, so it closes at once.
     */
    public InfoBottomSheet() {
        this.fileInfo = null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Returning right after dismiss() skips all view lookups, and those lookups would
        // otherwise need the activity to work out the location.
        if (this.activity == null) {
            this.dismiss();
            return;
        }
        this.setCancelable(true);
        final TextView tvFileNameId = (TextView)view.findViewById(com.pelveno.reader.viewer.convert.image.to.pdf.R.id.tv_file_name_id);
        final TextView tvLocationNameId = (TextView)view.findViewById(com.pelveno.reader.viewer.convert.image.to.pdf.R.id.tv_location_name_id);
        final TextView tvLastModifiedId = (TextView)view.findViewById(com.pelveno.reader.viewer.convert.image.to.pdf.R.id.tv_last_modified_id);
        final TextView tvSizeNameId = (TextView)view.findViewById(com.pelveno.reader.viewer.convert.image.to.pdf.R.id.tv_size_name_id);
        // Stays null unless both the file and its URI are present. For example, a PdfFile whose
        // uri is null gets a blank location while its name, date and size still show.
        String name = null;
        tvFileNameId.setText(((this.fileInfo == null) ? null : this.fileInfo.name));
        tvLastModifiedId.setText(((this.fileInfo == null) ? null : this.fileInfo.lastModified));
        tvSizeNameId.setText(((this.fileInfo == null) ? null : this.fileInfo.size));
        final PdfFile fileInfo = this.fileInfo;
        if (fileInfo != null) {
            final Uri uri = fileInfo.uri;
            if (uri != null) {
                name = AppUtils.filePath(this.activity, uri);
            }
        }
        tvLocationNameId.setText(name);
        ((Button)view.findViewById(com.pelveno.reader.viewer.convert.image.to.pdf.R.id.btn_done_id)).setOnClickListener(this);
    }
    
    @Override
    public void onClick(final View view) {
        if (view == null) {
            return;
        }
        if (view.getId() != com.pelveno.reader.viewer.convert.image.to.pdf.R.id.btn_done_id) {
            return;
        }
        // Both preference handles open the same file, named by the app_name string in private
        // mode, so the read and the write hit one store.
        final Context activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "context");
        final SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getString(com.pelveno.reader.viewer.convert.image.to.pdf.R.string.app_name), Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026.app_name), MODE_PRIVATE)");
        final Context activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "context");
        final SharedPreferences sharedPreferences2 = activity2.getSharedPreferences(activity2.getString(com.pelveno.reader.viewer.convert.image.to.pdf.R.string.app_name), Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "context.getSharedPrefere\u2026.app_name), MODE_PRIVATE)");
        // Reads the counter with a default of 0 and writes it back plus one: an absent counter
        // becomes 1, and a stored 4 becomes 5. apply() saves in the background.
        sharedPreferences.edit().putInt("setUserActionCounter1234", sharedPreferences2.getInt("setUserActionCounter1234", 0) + 1).apply();
        // Reached only for the done button, since other views return early above.
        this.dismiss();
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return layoutInflater.inflate(com.pelveno.reader.viewer.convert.image.to.pdf.R.layout.info_bottom_sheet, viewGroup, false);
    }
}

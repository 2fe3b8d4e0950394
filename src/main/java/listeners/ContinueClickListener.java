/*
 * Chooses by the activity's mode. In PDF-to-images mode it shows progress and starts
 * CreateImagesCoroutine on an IO-dispatcher scope with the page list. Otherwise it builds a name
 * dialog whose okay button passes the field, the activity, the pages and the dialog to
 * SplitTextConfirmListener. Both paths receive the same list object, so changes made to it
 * afterwards are seen by the task.
 */
package listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import app.pdf.ui.CreateImagesCoroutine;
import app.pdf.ui.DismissClickListener;
import app.pdf.ui.SplitTextConfirmListener;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import models.PageBitmap;

/**
 * Continue on the page grid: from PDF-to-images it saves the chosen pages as PNG images; for a
 * split it asks for the new PDF's name first.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final SplitPdfActivity activity;
    public final ArrayList<PageBitmap> pages;

    public ContinueClickListener(SplitPdfActivity activity, ArrayList<PageBitmap> pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public void onClick(View view) {
        if (activity.isFromPdfToImage()) {
            // Progress is shown before the launch so it is visible before the background work
            // starts.
            activity.showProgress("Creating images ...");
            // A new scope is made on each click and is not tied to the activity's lifecycle, so
            // the image work runs on the IO dispatcher, off the main thread.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateImagesCoroutine(pages, activity, null));
            return;
        }
        Dialog dialog = new Dialog(activity);
        // The back key and taps outside cannot close the dialog; only its two buttons can.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.general_dialog);
        EditText nameField = dialog.findViewById(R.id.edit_text_id);
        Button cancelBtn = dialog.findViewById(R.id.cancel_btn_id);
        Button okayBtn = dialog.findViewById(R.id.okay_btn_id);
        cancelBtn.setOnClickListener(new DismissClickListener(dialog));
        okayBtn.setOnClickListener(new SplitTextConfirmListener(nameField, activity, pages, dialog));
        // This must run after setContentView and before show, so the dialog spans the screen width
        // and fits its content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}

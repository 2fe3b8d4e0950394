/*
 * Bottom sheet whose three rows all share this class as their click handler. Each tap turns the
 * tapped view's id into a style code, reports it when a listener is set, and dismisses the sheet
 * in every case.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;

import listeners.LayoutListener;

/**
 * Sheet for choosing the list style: a tap on list, two-column grid or three-column grid sends
 * 1, 2 or 3 to the listener and closes the sheet.
 */
public final class StyleDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    public LayoutListener listener;

    /**
     * This constructor leaves listener null, as does a sheet the fragment manager recreates; such
     * a sheet still closes on tap but reports no style.
     */
    public StyleDialog() {
        this(null);
    }

    public StyleDialog(LayoutListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.style_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.list_style_txt_id).setOnClickListener(this);
        view.findViewById(R.id.grid2_style_txt_id).setOnClickListener(this);
        view.findViewById(R.id.grid3_style_txt_id).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any id other than the list and two-column rows falls through to 3, so the three-column
        // row needs no check of its own; e.g. tapping grid2_style_txt_id yields 2.
        int style = id == R.id.list_style_txt_id ? 1 : id == R.id.grid2_style_txt_id ? 2 : 3;
        if (listener != null) {
            listener.onStyleChanged(style);
        }
        dismiss();
    }
}

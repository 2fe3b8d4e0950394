/*
 * Lets the user pick one of six sort orders and reports the choice as a number from 1 to 6.
 * onViewCreated checks the radio that matches the code stored in prefHelper. Apply maps the
 * checked radio back to the same code for the listener: 1 A to Z, 2 Z to A, 3 old first, 4 new
 * first, 5 large first, 6 small first. The class reads the stored code but never writes it.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;

import listeners.SortListener;
import app.media.PrefsManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as its own click listener, with both cancel and apply routed to onClick.
 */
public final class SortBottomSheet extends SortSheetBase implements View.OnClickListener {
    
    /**
     * All seven view fields are null until onViewCreated assigns them.
     */
    public RadioButton aToZRadio;
    public RadioButton zToARadio;
    public RadioButton oldFRadio;
    public RadioButton newFRadio;
    public RadioButton largeFRadio;
    public RadioButton smallFRadio;
    public RadioGroup radioGroup;
    /**
     * Never assigned in this class. It must be non-null before onViewCreated, which reads the
     * stored code from it.
     */
    public PrefsManager prefHelper;
    /**
     * May be null, in which case apply just closes the sheet.
     */
    public SortListener listener;
    
    public SortBottomSheet() {
        // The no-argument path used when the framework re-creates the sheet leaves it without a
        // listener.
        this(null);
    }
    
    public SortBottomSheet(final SortListener listener) {
        super();
        this.listener = listener;
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final View aToZView = view.findViewById(R.id.a_to_z_radio);
        // Each lookup fails fast with this message if the layout lacks the id, rather than letting
        // a null surface later.
        Intrinsics.checkNotNullExpressionValue(aToZView, "view.findViewById(R.id.a_to_z_radio)");
        this.aToZRadio = (RadioButton)aToZView;
        final View zToAView = view.findViewById(R.id.z_to_a_radio);
        Intrinsics.checkNotNullExpressionValue(zToAView, "view.findViewById(R.id.z_to_a_radio)");
        this.zToARadio = (RadioButton)zToAView;
        final View oldFirstView = view.findViewById(R.id.old_first_radio);
        Intrinsics.checkNotNullExpressionValue(oldFirstView, "view.findViewById(R.id.old_first_radio)");
        this.oldFRadio = (RadioButton)oldFirstView;
        final View newFirstView = view.findViewById(R.id.new_first_radio);
        Intrinsics.checkNotNullExpressionValue(newFirstView, "view.findViewById(R.id.new_first_radio)");
        this.newFRadio = (RadioButton)newFirstView;
        final View largeFirstView = view.findViewById(R.id.large_first_radio);
        Intrinsics.checkNotNullExpressionValue(largeFirstView, "view.findViewById(R.id.large_first_radio)");
        this.largeFRadio = (RadioButton)largeFirstView;
        final View smallFirstView = view.findViewById(R.id.small_first_radio);
        Intrinsics.checkNotNullExpressionValue(smallFirstView, "view.findViewById(R.id.small_first_radio)");
        this.smallFRadio = (RadioButton)smallFirstView;
        final View radioGroupView = view.findViewById(R.id.radio_group);
        Intrinsics.checkNotNullExpressionValue(radioGroupView, "view.findViewById(R.id.radio_group)");
        // Kept for apply, which asks the group for the checked id instead of testing each radio.
        this.radioGroup = (RadioGroup)radioGroupView;
        ((Button)view.findViewById(R.id.btn_cancel_id)).setOnClickListener(this);
        ((Button)view.findViewById(R.id.btn_apply_id)).setOnClickListener(this);
        // Back presses and outside taps may close the sheet, just as cancel does.
        this.setCancelable(true);
        // For example, a stored 4 checks newFRadio. Codes outside 1 to 6, such as 0, check
        // nothing, so the group keeps its layout default.
        switch (this.prefHelper.getSortingNumber()) {
            default: {
                break;
            }
            case 6: {
                this.smallFRadio.setChecked(true);
                break;
            }
            case 5: {
                this.largeFRadio.setChecked(true);
                break;
            }
            case 4: {
                this.newFRadio.setChecked(true);
                break;
            }
            case 3: {
                this.oldFRadio.setChecked(true);
                break;
            }
            case 2: {
                this.zToARadio.setChecked(true);
                break;
            }
            case 1: {
                this.aToZRadio.setChecked(true);
                break;
            }
        }
    }
    
    @Override
    public void onClick(final View view) {
        if (view == null) {
            return;
        }
        final int id = view.getId();
        // Views other than apply and cancel are ignored. Cancel calls dismiss() without telling the
        // listener.
        if (id != R.id.btn_apply_id) {
            if (id == R.id.btn_cancel_id) {
                this.dismiss();
            }
            return;
        }
        // Reverses the mapping above; for example, old_first_radio sends 3. With no button checked
        // the id is -1, no case matches, and nothing is sent.
        switch (this.radioGroup.getCheckedRadioButtonId()) {
            case R.id.small_first_radio: {
                final SortListener listener = this.listener;
                if (listener == null) {
                    break;
                }
                listener.onSortSelected(6);
                break;
            }
            case R.id.large_first_radio: {
                final SortListener listener = this.listener;
                if (listener == null) {
                    break;
                }
                listener.onSortSelected(5);
                break;
            }
            case R.id.new_first_radio: {
                final SortListener listener = this.listener;
                if (listener == null) {
                    break;
                }
                listener.onSortSelected(4);
                break;
            }
            case R.id.old_first_radio: {
                final SortListener listener = this.listener;
                if (listener == null) {
                    break;
                }
                listener.onSortSelected(3);
                break;
            }
            case R.id.z_to_a_radio: {
                final SortListener listener = this.listener;
                if (listener == null) {
                    break;
                }
                listener.onSortSelected(2);
                break;
            }
            case R.id.a_to_z_radio: {
                final SortListener listener = this.listener;
                if (listener == null) {
                    break;
                }
                listener.onSortSelected(1);
                break;
            }
        }
        // Apply always ends with dismiss(), whether or not a listener was notified.
        this.dismiss();
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false since the dialog fragment places the view itself.
        return layoutInflater.inflate(R.layout.sort_bottom_sheet, viewGroup, false);
    }
}

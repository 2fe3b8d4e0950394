package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import app.media.PrefsManager;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;

/**
 * Settings' theme row: system, light or dark. The choice is kept as the launch state (0, 1, 2),
 * which splash applies on every start, and applied at once here.
 */
public final class ThemeDialog extends DialogFragment {
    public final AppCompatActivity activity;

    public ThemeDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.theme_dialog, container, false);
        PrefsManager prefs = new PrefsManager(activity);
        RadioGroup group = view.findViewById(R.id.rg_theme_id);
        int[] buttons = {R.id.rb_system_theme_id, R.id.rb_light_theme_id, R.id.rb_dark_theme_id};
        // The stored state indexes buttons directly, so it must stay 0, 1 or 2. Any other value
        // throws ArrayIndexOutOfBoundsException.
        group.check(buttons[prefs.getLaunchState()]);
        // check runs before the listener is set, so showing the current choice does not save or
        // apply it again.
        group.setOnCheckedChangeListener((g, checkedId) -> {
            // Any id other than light or dark counts as system, which matches the default state 0.
            int state = checkedId == R.id.rb_light_theme_id ? 1 : checkedId == R.id.rb_dark_theme_id ? 2 : 0;
            // The state is saved before the night mode changes. The recreated activity and the
            // next splash then read the new value.
            prefs.setLaunchState(state);
            // Closed before the night mode recreates the activity, so the dialog is not restored.
            dismissNow();
            AppCompatDelegate.setDefaultNightMode(state == 0 ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    : state == 1 ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
        });
        return view;
    }
}

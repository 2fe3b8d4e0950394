package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelveno.reader.viewer.convert.image.to.pdf.BaseApplication;

/**
 * Base of the app's tab fragments: keeps the host activity, injects once on attach through the
 * app's component, and hands the created view to initViews.
 */
public abstract class BaseFragment extends Fragment {
    public AppCompatActivity hostActivity;

    public AppCompatActivity getHostActivity() {
        return hostActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // requireActivity throws when the fragment has no host. The cast throws when the host is
        // not an AppCompatActivity. The field is set again on every attach.
        hostActivity = (AppCompatActivity) requireActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * This is called from onViewCreated after the superclass has run. The default does nothing, so
     * subclasses override it to bind their views.
     */
    public void initViews(View view) {
    }

    public void injectIfNeeded() {
    }

    public Object generatedComponent() {
        // This works only while the fragment is attached, because requireContext throws otherwise.
        // The application object must be the app's BaseApplication.
        return ((BaseApplication) requireContext().getApplicationContext()).generatedComponent();
    }
}

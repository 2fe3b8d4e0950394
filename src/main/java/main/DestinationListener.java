package main;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.pelveno.reader.viewer.convert.image.to.pdf.MainActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.R;

/**
 * Shows the sort and list-style icons on the tabs that list files (Home, Favorites) and hides them
 * on Tools, which has nothing to sort.
 */
public final class DestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public DestinationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Every destination except Tools shows both icons, so a new list tab gets them without
        // change. A new tab with nothing to sort must be added to this test.
        int visibility = destination.getId() == R.id.tools_nav_id ? View.GONE : View.VISIBLE;
        activity.sortImageView.setVisibility(visibility);
        activity.listImageView.setVisibility(visibility);
    }
}

/*
 * Click listener that counts one user action and then opens the images-to-PDF screen through the
 * fragment's gallery launcher.
 */
package home.ui;

import android.content.Intent;
import android.view.View;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.ImagesToPdfActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.homefrag.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OpenImagesToPdfListener implements View.OnClickListener {


    public final HomeFragment fragment;

    @Override
    public final void onClick(View ignored) {
        HomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The count grows by one per tap here, and no ad is shown; the ad callbacks reset it to
        // zero after an ad is shown.
        fragment.getPrefsManager().setUserActionCount(fragment.getPrefsManager().getUserActionCount()+1);
        fragment.galleryLauncher.launch(new Intent(fragment.getHostActivity(), ImagesToPdfActivity.class));
    }

    public OpenImagesToPdfListener(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }
}

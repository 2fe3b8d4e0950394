/*
 * A single static method builds a SENDTO intent with a mailto uri from a string resource, adds a
 * subject made from the app name, and starts it through a chooser.
 */
package core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;

/**
 * Settings' "suggest" row: a feedback e-mail to the app's support address.
 */
public final class FeedbackHelper {

    public static void suggest(Activity activity) {
        // Using SENDTO with a mailto uri limits the chooser to apps that handle mail addresses.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        // For example, an app name of "Reader" gives the subject "Reader feedback".
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " feedback");
        activity.startActivity(Intent.createChooser(intent, "Send feedback"));
    }
}

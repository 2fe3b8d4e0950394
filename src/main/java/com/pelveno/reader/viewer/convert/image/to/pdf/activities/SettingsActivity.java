/*
 * Shows the settings screen and routes every tappable row, plus the back arrow, through one click
 * handler keyed on view id. Each id starts one action: an ad, a PDF picker, the default viewer, a
 * theme dialog, sharing, the privacy page, store rating, feedback or the publisher's store page.
 * Results of the PDF picker go to the launcher registered at construction. A back press, whether
 * from the arrow or the system, first raises the stored user action count by one.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;

import app.ads.AdGate;

import app.analytics.SharedCallback;

import app.dialog.ThemeDialog;

import core.FeedbackHelper;

import app.media.AppUtils;

import app.pdf.ui.BaseActivity;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import result.PickPdfResultCallback;

public final class SettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Registered as a field initializer, so registration happens before the activity reaches
     * STARTED, which registerForActivityResult requires; a picked document's result is delivered
     * to PickPdfResultCallback.
     */
    public final ActivityResultLauncher<Intent> pickPdfLauncher = registerForActivityResult(new StartActivityForResult(), new PickPdfResultCallback(this));

    @Override
    public final void onBackPressed() {
        // Runs for the toolbar arrow too, since that case calls this method; a stored count of 5
        // becomes 6 before the activity finishes.
        getPrefHelper().setUserActionCount(getPrefHelper().getUserActionCount() + 1);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // A null view, or an id matching no case, does nothing.
        if (view != null) {
            switch (view.getId()) {
                case R.id.iv_back_press_id -> onBackPressed();
                case R.id.how_to_use_drawer_id -> {
                    AdGate ad = AdGate.getInstance();
                    // The ad gate gets a callback bound to this activity, and what happens after
                    // the ad is left to that callback.
                    ad.showAd(this, new SharedCallback(this, 2));
                }
                case R.id.file_manager_drawer_id -> {
                    // GET_CONTENT with the PDF type and the openable category limits the picker to
                    // PDF documents that can be opened as a stream, and the chooser lets the user
                    // pick the providing app.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    pickPdfLauncher.launch(Intent.createChooser(intent, "Select PDF"));
                }
                case R.id.set_default_drawer_id -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    try {
                        intent.setType("application/pdf");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // If no activity resolves this intent, startActivity throws, and the catch
                        // shows a toast instead of crashing.
                        startActivity(intent);
                    } catch (Exception unused) {
                        AppUtils.showToast(this, "No app can handle this");
                    }
                }
                case R.id.theme_drawer_id -> {
                    ThemeDialog dialog = new ThemeDialog(this);
                    // Shown through the fragment manager so the dialog is restored with the
                    // activity; the empty tag is never looked up here.
                    dialog.show(getSupportFragmentManager(), "");
                }
                case R.id.share_app_drawer_id -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Pdf Reader");
                        // The store link is built from the running package name, so it always
                        // points at the installed app's own listing.
                        intent.putExtra(Intent.EXTRA_TEXT, "Pdf Reader App https://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(intent, "Share via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                case R.id.privacy_policy_drawer_id -> {
                    try {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                        "https://privacy.example/privacy-policy.html"
                                ))
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                case R.id.rate_us_drawer_id -> {
                    try {
                        // The market scheme opens an installed store app; if none handles it, the
                        // catch opens the same listing as a web URL.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName())));
                    } catch (Exception ignored) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
                case R.id.suggest_drawer_id -> FeedbackHelper.suggest(this);
                case R.id.more_apps_drawer_id -> {
                    try {
                        // The publisher name comes from a string resource, so the search and the
                        // web fallback below use the same value.
                        Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getResources().getString(R.string.account_name)));
                        startActivity(storeIntent);
                    } catch (Exception ignored) {
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.account_name)));
                        startActivity(webIntent);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, or findViewById would find nothing for
        // these ids.
        setContentView(R.layout.activity_settings);

        TextView tvTheme = findViewById(R.id.theme_drawer_id);
        TextView tvFileManager = findViewById(R.id.file_manager_drawer_id);
        TextView tvDefaultApp = findViewById(R.id.set_default_drawer_id);
        TextView suggest = findViewById(R.id.suggest_drawer_id);
        TextView moreApps = findViewById(R.id.more_apps_drawer_id);
        TextView rateUs = findViewById(R.id.rate_us_drawer_id);
        TextView privacyPolicy = findViewById(R.id.privacy_policy_drawer_id);
        TextView shareApp = findViewById(R.id.share_app_drawer_id);
        TextView howToUse = findViewById(R.id.how_to_use_drawer_id);
        ImageView ivBack = findViewById(R.id.iv_back_press_id);
        // All ten views share this activity as their listener, and onClick tells them apart by id.
        tvTheme.setOnClickListener(this);
        tvFileManager.setOnClickListener(this);
        tvDefaultApp.setOnClickListener(this);
        suggest.setOnClickListener(this);
        moreApps.setOnClickListener(this);
        rateUs.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);
        shareApp.setOnClickListener(this);
        howToUse.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    public static final int DEFAULT_VALUE = 0;

}

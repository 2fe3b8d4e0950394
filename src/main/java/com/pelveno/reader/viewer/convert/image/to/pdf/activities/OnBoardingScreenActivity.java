/*
 * Shows a three-page horizontal tutorial and decides where to go when it ends. The constructor
 * fills three parallel arrays indexed by page: layout, text and title. onCreate binds the views,
 * gives the layouts to a pager adapter, sets a three-dot indicator and registers a page-change
 * callback that receives this activity. Taps on next and skip go through onClick, and both routes
 * end in finishOnboarding, which opens MainActivity or simply closes depending on the isFromSplash
 * extra.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.MainActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.R;
import com.pelveno.reader.viewer.convert.image.to.pdf.utils.DotsIndicator;

import app.pdf.ui.BaseActivity;
import app.pdf.ui.OnboardingPageChangeListener;

import pdf.tools.list.LayoutListAdapter;

public final class OnBoardingScreenActivity extends BaseActivity implements View.OnClickListener {
    public final int[] layoutIds;
    /**
     * Read from the isFromSplash extra in onCreate; stays false when the intent has no extras or
     * no such key.
     */
    public boolean isFromSplash;
    public DotsIndicator dotsIndicator;
    public Button nextButton;
    public LayoutListAdapter tutorialAdapter;
    public TextView titleText;
    public TextView tutorialText;
    public ViewPager2 viewPager;
    public final int[] tutorialTexts;
    public final int[] tutorialTitles;

    public OnBoardingScreenActivity() {
        super();
        // Index i in each of the three arrays describes page i; their length, three, matches the
        // hardcoded dot count in onCreate.
        int[] layouts = new int[3];
        layouts[0] = R.layout.tutorial_1;
        layouts[1] = R.layout.tutorial_2;
        layouts[2] = R.layout.tutorial_3;
        this.layoutIds = layouts;
        int[] texts = new int[3];
        texts[0] = R.string.tutorial1;
        texts[1] = R.string.tutorial2;
        texts[2] = R.string.tutorial3;
        this.tutorialTexts = texts;
        int[] titles = new int[3];
        titles[0] = R.string.tutorial_title1;
        titles[1] = R.string.tutorial_title2;
        titles[2] = R.string.tutorial_title3;
        this.tutorialTitles = titles;
    }

    public final void finishOnboarding() {
        // On the splash route the first-install flag is written as false before MainActivity
        // starts and this screen finishes; otherwise the screen just closes.
        if(this.isFromSplash) {
            this.getPrefHelper().preferences.edit().putBoolean("getIsFirstTimeInstalled", false).apply();
            Intent intent = new Intent(this, MainActivity.class);
            this.startActivity(intent);
            this.finish();
        }
        else {
            this.finish();
        }
    }

    /**
     * Left empty, so the back button does nothing here; leaving takes a skip tap or a tap on the
     * last page's button.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        // Any view other than next and skip is ignored.
        if(id != R.id.tv_next_id) {
            if(id == R.id.tv_skip_id) {
                this.finishOnboarding();
            }
        }
        else {
            ViewPager2 pager = this.viewPager;
            if(pager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
            int currentItem = pager.getCurrentItem();
            TextView button = this.nextButton;
            if(button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nextLayoutBtn");
                throw null;
            }
            // The button reads "next" on every page but the last one
            if(Intrinsics.areEqual(button.getText().toString(), this.getString(R.string.next))) {
                ViewPager2 currentPager = this.viewPager;
                if(currentPager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                // Moves one page forward, e.g. from item 1 to item 2.
                currentItem++;
                currentPager.setCurrentItem(currentItem);
            }
            else {
                // Once the label is anything other than the next string, the tap ends onboarding
                // the same way skip does.
                this.finishOnboarding();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_onboarding_actviity);
        Intent intent = this.getIntent();
        if(intent != null) {
            Bundle extras = intent.getExtras();
            if(extras != null) {
                this.isFromSplash = extras.getBoolean("isFromSplash", false);
            }
        }

        // Each opening of this screen adds three to the stored user action count.
        this.getPrefHelper().setUserActionCount(this.getPrefHelper().getUserActionCount() + 3);
        // Views are looked up before any use below; the uninitialized-property checks that follow
        // throw only if a field was never assigned.
        View pagerView = this.findViewById(R.id.vp_tutorial_id);
        Intrinsics.checkNotNullExpressionValue(pagerView, "findViewById(R.id.vp_tutorial_id)");
        this.viewPager = (ViewPager2)pagerView;
        View indicatorView = this.findViewById(R.id.dots_indicator);
        Intrinsics.checkNotNullExpressionValue(indicatorView, "findViewById(R.id.dots_indicator)");
        this.dotsIndicator = (DotsIndicator)indicatorView;
        View textView = this.findViewById(R.id.tv_tutorial_txt_id);
        Intrinsics.checkNotNullExpressionValue(textView, "findViewById(R.id.tv_tutorial_txt_id)");
        this.tutorialText = (TextView)textView;
        View titleView = this.findViewById(R.id.tv_title_id);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(R.id.tv_title_id)");
        this.titleText = (TextView)titleView;
        View nextView = this.findViewById(R.id.tv_next_id);
        Intrinsics.checkNotNullExpressionValue(nextView, "findViewById(R.id.tv_next_id)");
        this.nextButton = (Button)nextView;
        ((TextView)this.findViewById(R.id.tv_skip_id)).setOnClickListener(this);
        this.findViewById(R.id.tv_next_id).setOnClickListener(this);
        // The adapter is built from the layout ids, so the pager shows one page per entry in
        // layoutIds.
        LayoutListAdapter adapter = this.tutorialAdapter = new LayoutListAdapter(this, this.layoutIds);
        ViewPager2 pager = this.viewPager;
        if(pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        pager.setAdapter(adapter);
        ViewPager2 orientedPager = this.viewPager;
        if(orientedPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        orientedPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        DotsIndicator indicator = this.dotsIndicator;
        if(indicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dotIndicator");
            throw null;
        }
        indicator.setDotCount(3);
        ViewPager2 callbackPager = this.viewPager;
        if(callbackPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        OnboardingPageChangeListener listener = new OnboardingPageChangeListener(this);
        callbackPager.registerOnPageChangeCallback(listener);
    }
}

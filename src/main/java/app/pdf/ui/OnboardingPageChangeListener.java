/*
 * Keeps the onboarding screen's button label, body text, title and dot indicator in step with the
 * page the pager shows.
 */
package app.pdf.ui;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import pdf.tools.list.LayoutListAdapter;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.OnBoardingScreenActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.utils.DotsIndicator;

public final class OnboardingPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final OnBoardingScreenActivity activity;

    @Override
    public final void onPageSelected(int position) {
        OnBoardingScreenActivity activity = this.activity;
        TextView nextLayoutBtn = activity.nextButton;
        LayoutListAdapter adapter = activity.tutorialAdapter;
        // The last page shows "continue" instead of "next"
        nextLayoutBtn.setText(position >= adapter.layouts.length - 1 ? R.string.continue11 : R.string.next);

        OnBoardingScreenActivity activity1 = this.activity;
        TextView tutorialText = activity1.tutorialText;
        // position indexes tutorialTexts and tutorialTitles directly, so both arrays need an entry
        // for every page or this throws ArrayIndexOutOfBoundsException.
        tutorialText.setText(activity1.tutorialTexts[position]);

        OnBoardingScreenActivity activity2 = this.activity;
        TextView tutorialTitle = activity2.titleText;
        tutorialTitle.setText(activity2.tutorialTitles[position]);

        DotsIndicator dotIndicator = this.activity.dotsIndicator;
        dotIndicator.setCurrentDot(position);
    }

    public OnboardingPageChangeListener(OnBoardingScreenActivity activity) {
        super();
        this.activity = activity;
    }
}

/*
 * Rebuilds its child views whenever the dot count changes, then repaints each dot with a new oval
 * drawable in one of two colours. The current index is kept across rebuilds and clamped into the
 * new range.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of page dots; the current page's dot is filled with the accent colour.
 */
public final class DotsIndicator extends LinearLayout {
    private static final int SELECTED = 0xFFD32F2F;
    private static final int UNSELECTED = 0xFFBDBDBD;

    private int currentDot;

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDotCount(int count) {
        removeAllViews();
        // Converts 8dp to pixels. For example, density 2.0 gives 16 px dots with 8 px margins on
        // each side, so adjacent dots sit 16 px apart.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // Keeps the selection in range. For example, currentDot 4 with count 3 becomes 2, and
        // count 0 gives 0 with no dots to paint.
        setCurrentDot(Math.min(currentDot, Math.max(count - 1, 0)));
    }

    public void setCurrentDot(int position) {
        // The position is stored without a check. A value outside 0 to count-1 leaves every dot
        // painted as unselected.
        currentDot = position;
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? SELECTED : UNSELECTED);
            getChildAt(i).setBackground(shape);
        }
    }

    public int getCurrentDot() {
        return currentDot;
    }
}

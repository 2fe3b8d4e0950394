// Stand-in for androidx.core's R.styleable attribute lists under the name the merged code uses; hands on to the generated androidx.core R.
package styleable;

public final class CoreStyleables {
    private CoreStyleables() {}

    /** ColorStateListItem: android:color, android:alpha, android:lStar, alpha, lStar. */
    public static final int[] colorStateListItem = androidx.core.R.styleable.ColorStateListItem;
}

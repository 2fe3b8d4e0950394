// Stand-in for a Google Mobile Ads SDK flag definition (name and default value) under the name the merged code uses.
package app.util;

public final class Flags<T> {
    /** Whether banners may be wrapped in the SDK's special frame. */
    public static final Flags<Boolean> frameWrapping = new Flags<>("gads:frame_wrapping:enabled", Boolean.FALSE);

    public final String name;
    public final T defaultValue;

    public Flags(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}

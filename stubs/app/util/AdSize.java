// Stand-in for the Google Mobile Ads SDK's ad size (width and height in dp) under the name the merged code uses.
package app.util;

public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

// Stand-in for the Google Mobile Ads SDK's banner render failure under the name the merged code uses.
package app.util;

public class RenderException extends Exception {
    public RenderException(String message) {
        super(message);
    }
}

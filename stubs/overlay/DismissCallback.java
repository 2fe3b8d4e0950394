// Stand-in for the Google Mobile Ads SDK's overlay dismiss callback under the name the merged code uses.
package overlay;

public interface DismissCallback {
    void onDismissed();
}

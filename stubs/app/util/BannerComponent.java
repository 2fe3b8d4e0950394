// Stand-in for the Google Mobile Ads SDK's banner component interface under the name the merged code uses.
package app.util;

public interface BannerComponent {
    ListenerSet eventListeners();
}

// Stand-in for the Google Mobile Ads SDK's generated banner component (its render trackers and event listeners) under the name the merged code uses.
package app.util;

import javax.inject.Provider;

public final class BannerComponentImpl implements BannerComponent {
    public final RequestModule request;
    public final BannerModule banner;
    public final Provider<RenderTracker> renderTrackers;
    private final ListenerSet listeners = new ListenerSet();

    public BannerComponentImpl(RequestModule request, BannerModule banner) {
        this.request = request;
        this.banner = banner;
        RenderTracker tracker = new RenderTracker();
        this.renderTrackers = () -> tracker;
    }

    @Override
    public ListenerSet eventListeners() {
        return listeners;
    }
}

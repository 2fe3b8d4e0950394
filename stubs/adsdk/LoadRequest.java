// Stand-in for the ad SDK's AdRequest (and its Builder); it carries nothing here.
package adsdk;

public final class LoadRequest {
    public LoadRequest(Builder builder) {
    }

    public static final class Builder {
    }
}

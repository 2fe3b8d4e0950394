// Stand-in for the ad SDK's VideoOptions and its Builder: the video options of a native ad (defaults only).
package adsdk;

public final class VideoSettings {
    public final boolean startMuted;

    public VideoSettings(Builder builder) {
        this.startMuted = builder.startMuted;
    }

    public static final class Builder {
        public boolean startMuted = true;
    }
}

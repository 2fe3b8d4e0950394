package app.ui.view;

import adsdk.VideoOptionsValue;

/**
 * An immutable set of native ad options, filled in through a
 * {@link app.ui.view.NativeAdOptions.Builder}.
 */

public final class NativeAdOptions {
    /**
     * There are no setters, so a different option needs a new Builder and a new instance.
     */
    public final boolean returnUrlsForImageAssets;

    public final VideoOptionsValue videoOptions;

    public final int mediaAspectRatio;

    public final boolean requestMultipleImages;

    public final int adChoicesPlacement;

    public final boolean customMuteThisAdRequested;

    /**
     * Each builder field is read once here, so later changes to the builder leave this config
     * unchanged.
     */
    public NativeAdOptions(Builder builder) {
        this.returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.requestMultipleImages = builder.requestMultipleImages;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        // Only the reference is taken, and it is null when the builder never set it.
        this.videoOptions = builder.videoOptions;
        this.customMuteThisAdRequested = builder.customMuteThisAdRequested;
    }

    /**
     * Mutable holder of the values copied into a {@link NativeAdOptions}.
     */
    public static final class Builder {

        /**
         * Builder fields are public and unchecked; any assigned value, in range or not, is copied
         * as it is.
         */
        public boolean returnUrlsForImageAssets = false;

        public int mediaAspectRatio = 0;

        public boolean requestMultipleImages = false;

        /**
         * Defaults differ from the type defaults: adChoicesPlacement starts at 1 (top right), and
         * videoOptions stays null unless set.
         */
        public int adChoicesPlacement = 1;

        public VideoOptionsValue videoOptions;

        public boolean customMuteThisAdRequested = false;
    }
}

package app.ui.view;

import adsdk.VideoOptionsValue;

/**
 * An immutable set of options, filled in through a {@link app.ui.view.LayoutConfig.Builder}.
 */

public final class LayoutConfig {
    public final boolean enabled;

    public final VideoOptionsValue strategy;

    public final int retryCount;

    public final boolean allowBackground;

    public final int priority;

    public final boolean requiresNetwork;

    /**
     * Each builder field is read once here, so later changes to the builder leave this config
     * unchanged.
     */
    public LayoutConfig(Builder builder) {
        this.enabled = builder.enabled;
        this.retryCount = builder.retryCount;
        this.allowBackground = builder.allowBackground;
        this.priority = builder.priority;
        this.strategy = builder.strategy;
        this.requiresNetwork = builder.requiresNetwork;
    }

    /**
     * Mutable holder of the values copied into a {@link LayoutConfig}.
     */
    public static final class Builder {

        public boolean enabled = false;

        public int retryCount = 0;

        public boolean allowBackground = false;

        /**
         * Defaults differ from the type defaults: priority starts at 1, and strategy stays null
         * unless set.
         */
        public int priority = 1;

        public VideoOptionsValue strategy;

        public boolean requiresNetwork = false;
    }
}

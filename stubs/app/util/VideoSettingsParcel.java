// Stand-in for the ad SDK's internal parcel of VideoOptions.
package app.util;

import adsdk.VideoSettings;

public final class VideoSettingsParcel {
    public final VideoSettings settings;

    public VideoSettingsParcel(VideoSettings settings) {
        this.settings = settings;
    }
}

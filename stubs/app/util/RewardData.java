// Stand-in for the Google Mobile Ads SDK's reward parcel (two string fields, 1 and 2, read by RewardItemCreator) under the name the merged code uses.
package app.util;

public final class RewardData {
    /** Field 1. */
    public final String first;
    /** Field 2. */
    public final String second;

    public RewardData(String first, String second) {
        this.first = first;
        this.second = second;
    }
}

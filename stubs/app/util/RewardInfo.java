// Stand-in for the Google Mobile Ads SDK's IRewardItem binder interface under the name the merged code uses.
package app.util;

import android.os.IInterface;

public interface RewardInfo extends IInterface {
}

package app.util;

import android.os.Parcel;

import com.google.android.gms.common.internal.Objects;

/**
 * Returns the reward type and amount over binder calls: code 1 is the type, code 2 the amount, and
 * any other code is not handled.
 */
public final class RewardItem extends BinderStub implements RewardInfo {

    public final String type;

    public final int amount;

    public RewardItem(String str, int i) {
        super("com.google.android.gms.ads.internal.reward.client.IRewardItem");
        this.type = str;
        this.amount = i;
    }

    /**
     * Two items are equal when both type and amount match; type may be null on both sides.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof RewardItem)) {
            RewardItem rewardItem = (RewardItem) obj;
            if (Objects.equal(this.type, rewardItem.type) && Objects.equal(Integer.valueOf(this.amount), Integer.valueOf(rewardItem.amount))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            String str = this.type;
            parcel2.writeNoException();
            parcel2.writeString(str);
            return true;
        } else if (i != 2) {
            return false;
        } else {
            int i2 = this.amount;
            parcel2.writeNoException();
            parcel2.writeInt(i2);
            return true;
        }
    }
}

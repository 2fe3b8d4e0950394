/*
 * Reward value exposed over Binder. Transaction 1 replies with the type string and transaction 2
 * with the amount. Any other code returns false.
 */
package app.util;

import android.os.Parcel;

import com.google.android.gms.common.internal.Objects;

public final class RewardItem extends BinderStub implements RewardInfo {

    public final String type;

    public final int amount;

    public RewardItem(String type, int amount) {
        super("com.google.android.gms.ads.internal.reward.client.IRewardItem");
        this.type = type;
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object other) {
        // Two items are equal when the types match null-safely and the amounts match. The
        // instanceof test also rejects null.
        if (other != null && (other instanceof RewardItem)) {
            RewardItem rewardItem = (RewardItem) other;
            if (Objects.equal(this.type, rewardItem.type) && Objects.equal(Integer.valueOf(this.amount), Integer.valueOf(rewardItem.amount))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel args, Parcel reply) {
        if (code == 1) {
            String type = this.type;
            // The no-exception header is written before the payload in both replies.
            reply.writeNoException();
            reply.writeString(type);
            return true;
        } else if (code != 2) {
            return false;
        } else {
            int amount = this.amount;
            reply.writeNoException();
            reply.writeInt(amount);
            return true;
        }
    }
}

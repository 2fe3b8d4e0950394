package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Fields 1 and 2 are read as strings, unknown fields are skipped, and either may stay null when
 * absent.
 */
public final class RewardItemCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new RewardData[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String second = null;
        String first = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                first = SafeParcelReader.createString(parcel, readInt);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                second = SafeParcelReader.createString(parcel, readInt);
            }
        }
        // Checks that reading ended exactly at the end position given by the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RewardData(first, second);
    }
}

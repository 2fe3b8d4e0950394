package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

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
        int end = ParcelReader.readHeader(parcel);
        String second = null;
        String first = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                first = ParcelReader.readString(parcel, readInt);
            } else if (c != 2) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                second = ParcelReader.readString(parcel, readInt);
            }
        }
        // Checks that reading ended exactly at the end position given by the header.
        ParcelReader.ensureAtEnd(parcel, end);
        return new RewardData(first, second);
    }
}

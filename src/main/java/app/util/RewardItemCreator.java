/*
 * Rebuilds RewardData from a SafeParcel. Field 1 is read as the first string and field 2 as the
 * second, and other field ids are skipped. Reading stops at the end position from the object
 * header, which ensureAtEnd then checks.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RewardItemCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new RewardData[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String second = null;
        String first = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which carry the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                first = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                second = SafeParcelReader.createString(parcel, header);
            }
        }
        // A field absent from the parcel leaves its string null in the result.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RewardData(first, second);
    }
}

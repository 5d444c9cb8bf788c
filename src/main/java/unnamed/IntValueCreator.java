/*
 * Rebuilds a zzdjo holding one int from a parcel, walking each field header up to the end position
 * given by the object header; if field 2 never appears the value stays 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzdjo;

public final class IntValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Field 2 carries the value; other fields are skipped.
            if ((65535 & header) != 2) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                // If field 2 occurs more than once, the last one read wins.
                value = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzdjo(value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzdjo[i];
    }
}

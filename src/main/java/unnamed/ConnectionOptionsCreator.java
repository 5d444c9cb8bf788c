/*
 * Rebuilds a zzbv from a Parcel laid out as a header followed by tagged fields, as ParcelReader
 * reads it. Each field starts with an int whose low 16 bits give its id, and fields are read until
 * the end offset taken from the header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zzbv;

/**
 * Creator implementation for {@link zzbv}.
 */
public final class ConnectionOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        int i2 = 0;
        Scope[] scopeArr = null;
        int i3 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Ids 1 to 3 are ints and id 4 is a Scope array; unknown ids are skipped, and any id
            // absent from the parcel keeps its default of 0 or null.
            switch (0xFFFF & readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    i2 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    i3 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    scopeArr = ParcelReader.createTypedArray(parcel, readInt, Scope.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the header's end offset before the object is
        // built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzbv(i, i2, i3, scopeArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzbv[i];
    }
}

/*
 * Rebuilds a zzbgy from a Parcel. It reads a header that gives the end position, then reads tagged
 * fields until it reaches that end. Field 1 is an int, field 2 is a Parcel, field 3 is a zzbgt,
 * and any other tag is skipped. Fields that are absent keep their defaults, 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbgt;
import com.google.android.gms.internal.zzbgy;

public final class ResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int header;
        Parcel parcelField = null;
        int end = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        zzbgt nestedField = null;
        while (parcel.dataPosition() < end) {
            // The tag is the low 16 bits of each field header. For example, a header whose low 16
            // bits equal 3 goes to the zzbgt case, however the upper bits are set.
            switch (65535 & (header = parcel.readInt())) {
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 1: {
                    versionCode = ParcelReader.readIntField(parcel, header);
                    break;
                }
                case 2: {
                    parcelField = ParcelReader.readParcelField(parcel, header);
                    break;
                }
                case 3: {
                    nestedField = ParcelReader.readParcelableField(parcel, header, zzbgt.CREATOR);
                    break;
                }
            }
        }
        // Runs after the loop, so the parcel position is checked against the end offset read at
        // the start.
        ParcelReader.validateHeader(parcel, end);
        return new zzbgy(versionCode, parcelField, nestedField);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbgy[size];
    }
}

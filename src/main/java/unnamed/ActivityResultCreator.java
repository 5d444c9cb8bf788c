/*
 * Rebuilds a zzcxg from a Parcel. The value returned by ParcelReader.readHeader marks where the
 * loop stops. Each field starts with a header int whose low 16 bits select field 1 or 2 (ints) or
 * field 3 (an Intent). Other ids are skipped, and fields that never appear keep 0, 0 and null.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzcxg;

public final class ActivityResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        Intent intent = null;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits pick the case, but the whole header int is passed on to each
            // ParcelReader call.
            switch (65535 & readInt) {
                case 1:
                    i = ParcelReader.readIntField(parcel, readInt);
                    break;
                case 2:
                    i2 = ParcelReader.readIntField(parcel, readInt);
                    break;
                case 3:
                    intent = ParcelReader.readParcelableField(parcel, readInt, Intent.CREATOR);
                    break;
                default:
                    // Skipping unknown ids keeps the loop in step when the parcel carries more
                    // fields than this reader knows.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        // Arguments follow the field ids: field 1, then field 2, then the Intent from field 3.
        return new zzcxg(i, i2, intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzcxg[i];
    }
}

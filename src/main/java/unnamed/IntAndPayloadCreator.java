/*
 * Rebuilds a zzbgh from a Parcel by reading fields until the end position from readHeader,
 * checking that end afterwards; fields absent from the parcel leave the int at 0 and the payload
 * null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbgh;
import com.google.android.gms.internal.zzbgj;

public final class IntAndPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int j = ParcelReader.readHeader(parcel);
        int num = 0;
        zzbgj payload = null;
        while (parcel.dataPosition() < j) {
            int i = parcel.readInt();
            // The low 16 bits of each field header select the field: 1 is the int, 2 the zzbgj,
            // and any other id is skipped.
            switch (0xffff & i) {
                case 1:
                    num = ParcelReader.readInt(parcel, i);
                    break;
                case 2:
                    payload = ParcelReader.readParcelable(parcel, i, zzbgj.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, i);
            }
        }
        ParcelReader.checkEnd(parcel, j);
        return new zzbgh(num, payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbgh[size];
    }
}

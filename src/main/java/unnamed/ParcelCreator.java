/*
 * Parcelable creator that skips every field up to the end offset readHeader returns, checks that
 * end, and returns a new object built from none of the parcel's data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzdkl;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            ParcelReader.skipField(parcel, parcel.readInt());
        }
        ParcelReader.checkEnd(parcel, end);
        return new zzdkl();
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzdkl[i];
    }
}

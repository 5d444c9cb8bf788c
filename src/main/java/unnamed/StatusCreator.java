/*
 * Rebuilds a Status from a parcel. readHeader yields the end position; then each field header is
 * read and dispatched on its low 16 bits. Ids 1, 2, 3 and 1000 are read as an int, a string, a
 * PendingIntent and another int, and any other id is skipped. ensureAtEnd then checks the stopping
 * point against that end.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int a = ParcelReader.readHeader(parcel);
        int i = 0;
        String str = null;
        PendingIntent pendingIntent = null;
        int i2 = 0;
        while (parcel.dataPosition() < a) {
            int readInt = parcel.readInt();
            // The whole header, not just its id bits, is handed to each ParcelReader call.
            switch (65535 & readInt) {
                case 1:
                    i2 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 1000:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, a);
        // Field 1000 goes to the constructor's first argument and field 1 to its second; fields
        // never read stay 0 or null.
        return new Status(i, i2, str, pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}

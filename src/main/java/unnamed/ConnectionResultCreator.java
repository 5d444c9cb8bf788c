/*
 * Rebuilds a ConnectionResult from a Parcel written as tagged fields. It reads a header giving the
 * position where the object ends, then reads field headers until that position and dispatches on
 * each field's id.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelReader.readHeader(parcel);
        int firstInt = 0;
        PendingIntent pendingIntent = null;
        String text = null;
        int secondInt = 0;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header are the field id: 1 and 2 are ints, 3 is a
            // PendingIntent and 4 is a string. Any other id is skipped, so unknown fields do not
            // break reading.
            switch (65535 & readInt) {
                case 1:
                    firstInt = ParcelReader.readIntValue(parcel, readInt);
                    break;
                case 2:
                    secondInt = ParcelReader.readIntValue(parcel, readInt);
                    break;
                case 3:
                    pendingIntent = ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 4:
                    text = ParcelReader.readStringValue(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknown(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureEnd(parcel, readHeader);
        // Fields missing from the parcel stay 0 or null.
        return new ConnectionResult(firstInt, secondInt, pendingIntent, text);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionResult[i];
    }
}

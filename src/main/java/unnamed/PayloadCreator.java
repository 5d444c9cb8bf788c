/*
 * Rebuilds a zzcgl from a Parcel. After reading the object header, which yields the end position,
 * it loops over fields, each prefixed by an int header whose low 16 bits give the field id. It
 * reads ids 1 to 12 into locals by type and skips unknown ids. It then checks that it stopped
 * exactly at the end and passes the twelve values to the zzcgl constructor. Fields absent from the
 * parcel keep their defaults of 0, false or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzcgl;
import com.google.android.gms.internal.zzcha;
import com.google.android.gms.internal.zzcln;

public final class PayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's data stops; the loop must not read past
        // it.
        int end = ParcelReader.validateObjectHeader(parcel);
        long firstLong = 0L;
        String firstString = null;
        String secondString = null;
        zzcln payloadDetail = null;
        long secondLong = 0L;
        boolean flag = false;
        String thirdString = null;
        zzcha payloadItem = null;
        long thirdLong = 0L;
        zzcha payloadItem2 = null;
        zzcha payloadItem3 = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Masking with 65535 keeps the low 16 bits as the field id, while the full header is
            // still handed to each reader.
            switch (65535 & header) {
                default: {
                    // Unknown ids are passed over so that later known fields can still be read.
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 1: {
                    intValue = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    firstString = ParcelReader.createString(parcel, header);
                    continue;
                }
                case 3: {
                    secondString = ParcelReader.createString(parcel, header);
                    continue;
                }
                case 4: {
                    payloadDetail = ParcelReader.createParcelable(parcel, header, zzcln.CREATOR);
                    continue;
                }
                case 5: {
                    firstLong = ParcelReader.readLong(parcel, header);
                    continue;
                }
                case 6: {
                    flag = ParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 7: {
                    thirdString = ParcelReader.createString(parcel, header);
                    continue;
                }
                case 8: {
                    payloadItem = ParcelReader.createParcelable(parcel, header, zzcha.CREATOR);
                    continue;
                }
                case 9: {
                    secondLong = ParcelReader.readLong(parcel, header);
                    continue;
                }
                case 10: {
                    payloadItem2 = ParcelReader.createParcelable(parcel, header, zzcha.CREATOR);
                    continue;
                }
                case 11: {
                    thirdLong = ParcelReader.readLong(parcel, header);
                    continue;
                }
                // Id 12 falls out of the switch to the read below; every other case continues the
                // loop, so only id 12 reaches it.
                case 12: 
            }
            payloadItem3 = ParcelReader.createParcelable(parcel, header, zzcha.CREATOR);
        }
        // Confirms the loop stopped exactly at end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzcgl(intValue, firstString, secondString, payloadDetail, firstLong, flag, thirdString, payloadItem, secondLong, payloadItem2, thirdLong, payloadItem3);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array of the concrete zzcgl type with the given length, all slots null.
        return new zzcgl[size];
    }
}

/*
 * Parcelable creator that rebuilds a PayloadDetail from a parcel. validateObjectHeader gives the
 * position where the object ends, and the loop reads one header int per field until that position,
 * switching on its low 16 bits as the field number (the char cast) and passing the whole header to
 * the ParcelReader helper that reads the value. Field numbers outside 1 to 8 are skipped. Fields
 * absent from the parcel keep their defaults, 0 for the int and long and null for the rest, and
 * checkEnd confirms that reading stopped at the end position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.PayloadDetail;

public final class ParcelCreator2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Double d = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        long j = 0;
        String str = null;
        String str2 = null;
        Float f = null;
        Long l = null;
        String str3 = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    str = ParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    j = ParcelReader.readLong(parcel, readInt);
                    break;
                case 4:
                    // Boxed fields encode null as a zero size; otherwise checkSize is given the
                    // expected width, 8 for a long, before the value is read.
                    int longSize = ParcelReader.readSize(parcel, readInt);
                    if (longSize != 0) {
                        ParcelReader.checkSize(parcel, longSize, 8);
                        l = Long.valueOf(parcel.readLong());
                        break;
                    } else {
                        l = null;
                        break;
                    }
                case 5:
                    int floatSize = ParcelReader.readSize(parcel, readInt);
                    if (floatSize != 0) {
                        // Same pattern for the float, with a width of 4.
                        ParcelReader.checkSize(parcel, floatSize, 4);
                        f = Float.valueOf(parcel.readFloat());
                        break;
                    } else {
                        f = null;
                        break;
                    }
                case 6:
                    str2 = ParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    str3 = ParcelReader.createString(parcel, readInt);
                    break;
                case 8:
                    int doubleSize = ParcelReader.readSize(parcel, readInt);
                    if (doubleSize != 0) {
                        ParcelReader.checkSize(parcel, doubleSize, 8);
                        d = Double.valueOf(parcel.readDouble());
                        break;
                    } else {
                        d = null;
                        break;
                    }
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // Arguments follow field numbers 1 to 8 in order.
        return new PayloadDetail(i, str, j, l, f, str2, str3, d);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PayloadDetail[i];
    }
}

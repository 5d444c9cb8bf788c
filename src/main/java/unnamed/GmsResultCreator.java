/*
 * Parcelable.Creator that rebuilds a zzbgu from a parcel laid out as a header followed by
 * id-tagged fields. Field 1 gives an int, field 2 a string and field 3 a typed zzbgv list, each
 * read through ParcelReader with its field header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbgu;
import com.google.android.gms.internal.zzbgv;

import java.util.ArrayList;

public final class GmsResultCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(final int size) {
        return new zzbgu[size];
    }

    @Override
    public final Object createFromParcel(final Parcel source) {

        String str = null;
        ArrayList<zzbgv> attrs = null;
        int version = 0;

        // readHeader returns the end position, and fields are read until the parcel reaches it.
        int end = ParcelReader.readHeader(source);
        while (source.dataPosition() < end) {
            int start = source.readInt();
            // The low 16 bits of the field header hold the field id.
            switch (0xffff & start) {
                case 1:
                    version = ParcelReader.readInt(source, start);
                    break;
                case 2:
                    str = ParcelReader.readString(source, start);
                    break;
                case 3:
                    attrs = ParcelReader.readTypedList(source, start, zzbgv.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped, so absent fields keep 0 or null.
                    ParcelReader.skipField(source, start);
                    break;
            }
        }

        ParcelReader.checkEnd(source, end);
        return new zzbgu(version, str, attrs);
    }
}

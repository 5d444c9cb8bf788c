/*
 * Rebuilds a zzdke from a Parcel by walking tagged fields up to the end position returned for the
 * object header, filling eleven locals and passing them to the zzdke constructor in a fixed order.
 * Each field's id picks the local it lands in, and ids it does not know are skipped. Fields never
 * seen keep their null, 0, 0.0f or false start values. newArray supplies typed zzdke arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzdjy;
import com.google.android.gms.internal.zzdke;
import com.google.android.gms.internal.zzdkn;

public final class DataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value returned here is used as the end position of this object's data, and the loop
        // below stops once dataPosition reaches it.
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        zzdkn[] parcelables = null;
        zzdjy firstParcelable = null;
        zzdjy secondParcelable = null;
        zzdjy thirdParcelable = null;
        String str = null;
        float f = 0.0f;
        String str2 = null;
        boolean z = false;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            // Each field begins with an int header whose low 16 bits select the field, so a header
            // of 0x00050007 masks to 7 and is read as the float. The full header is still handed
            // to the reader calls.
            int readHeader = parcel.readInt();
            // If an id appears twice, the later read overwrites the earlier value.
            switch (65535 & readHeader) {
                case 2:
                    parcelables = ParcelReader.readParcelableArray(parcel, readHeader, zzdkn.CREATOR);
                    break;
                case 3:
                    firstParcelable = ParcelReader.readParcelable(parcel, readHeader, zzdjy.CREATOR);
                    break;
                case 4:
                    secondParcelable = ParcelReader.readParcelable(parcel, readHeader, zzdjy.CREATOR);
                    break;
                case 5:
                    thirdParcelable = ParcelReader.readParcelable(parcel, readHeader, zzdjy.CREATOR);
                    break;
                case 6:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                case 7:
                    f = ParcelReader.readFloat(parcel, readHeader);
                    break;
                case 8:
                    str2 = ParcelReader.readString(parcel, readHeader);
                    break;
                case 9:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 10:
                    z = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 11:
                    i2 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 12:
                    i3 = ParcelReader.readInt(parcel, readHeader);
                    break;
                // Ids outside 2 through 12 go to skipField, so their data is passed over rather
                // than read into a local.
                default:
                    ParcelReader.skipField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, validateObjectHeader);
        return new zzdke(parcelables, firstParcelable, secondParcelable, thirdParcelable, str, f, str2, i, z, i2, i3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzdke[i];
    }
}

/*
 * Rebuilds a Barcode.Sms from a parcel by reading tagged fields up to the end position returned by
 * the header check.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.barcode.Barcode;

public final class SmsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String phoneNumber = null;
        String message = null;
        int fieldId = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < fieldId) {
            int fieldCode = parcel.readInt();
            // The low 16 bits of each header int give the field number: 2 is the phone number, 3
            // the message, and anything else is skipped; fields not present stay null.
            switch (65535 & fieldCode) {
                case 2:
                    phoneNumber = ParcelReader.createString(parcel, fieldCode);
                    break;
                case 3:
                    message = ParcelReader.createString(parcel, fieldCode);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldCode);
                    continue;
            }
        }
        ParcelReader.ensureAtEnd(parcel, fieldId);
        return new Barcode.Sms(phoneNumber, message);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Barcode.Sms[i];
    }
}

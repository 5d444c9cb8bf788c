/*
 * Rebuilds a BitmapTeleporter from a parcel by walking its header-framed field list: field 1 is
 * the version code, field 2 a ParcelFileDescriptor, field 3 an int type, and any other field id is
 * skipped; a field absent from the parcel leaves null or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

public final class BitmapTeleporterCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.readHeader(parcel);
		ParcelFileDescriptor parcelFileDescriptor = null;
		int type = 0;
		int versionCode = 0;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// The low 16 bits of each field header hold the field id.
			switch (0xFFFF & header) {
				default: {
					ParcelReader.skipUnknownField(parcel, header);
					continue;
				}
				case 1: {
					versionCode = ParcelReader.readIntField(parcel, header);
					continue;
				}
				case 2: {
					parcelFileDescriptor = ParcelReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
					continue;
				}
				// Case 3 breaks out of the switch to the read below, while every other case
				// continues the loop directly.
				case 3:
			}
			type = ParcelReader.readIntField(parcel, header);
		}
		ParcelReader.finishHeader(parcel, end);
		return new BitmapTeleporter(versionCode, parcelFileDescriptor, type);
	}

	@Override
	public final Object[] newArray(int size) {
		return new BitmapTeleporter[size];
	}
}

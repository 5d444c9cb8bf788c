/*
 * Rebuilds a zzbgo from a Parcel by reading tagged fields until the end position returned by the
 * header read. The low 16 bits of each field header select one of nine slots. Fields missing from
 * the parcel keep their defaults of 0, false or null, and unknown ids are skipped, so extra fields
 * do not stop the read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbgh;
import com.google.android.gms.internal.zzbgo;

public final class ParcelCreator3 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelUtils.readHeader(parcel);
    String firstString = null;
    String secondString = null;
    zzbgh wrapped = null;
    int firstInt = 0;
    int secondInt = 0;
    boolean firstFlag = false;
    int thirdInt = 0;
    boolean secondFlag = false;
    int fourthInt = 0;

    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // For example, a header whose low 16 bits are 7 fills fourthInt; the full header is passed
      // to each reader.
      switch(0xFFFF & header)
      {
      case 1: 
        firstInt = ParcelUtils.readInt(parcel, header);
        continue;
      case 2: 
        secondInt = ParcelUtils.readInt(parcel, header);
        continue;
      case 3: 
        firstFlag = ParcelUtils.readBoolean(parcel, header);
        continue;
      case 4: 
        thirdInt = ParcelUtils.readInt(parcel, header);
        continue;
      case 5: 
        secondFlag = ParcelUtils.readBoolean(parcel, header);
        continue;
      case 6: 
        firstString = ParcelUtils.readString(parcel, header);
        continue;
      case 7: 
        fourthInt = ParcelUtils.readInt(parcel, header);
        continue;
      case 8: 
        secondString = ParcelUtils.readString(parcel, header);
        continue;
      case 9: 
        wrapped = ParcelUtils.readParcelable(parcel, header, zzbgh.CREATOR);
        continue;
      default: 
        ParcelUtils.skipField(parcel, header);
        continue;
      }
    }
    // Checks that reading stopped exactly at end before the object is built.
    ParcelUtils.ensureAtEnd(parcel, end);
    return new zzbgo<>(firstInt, secondInt, firstFlag, thirdInt, secondFlag, firstString, fourthInt, secondString, wrapped);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new zzbgo[size];
  }
}

/*
 * Rebuilds a Barcode from a parcel by walking a run of tagged fields, where each field starts with
 * an int header whose low 16 bits name the field. createFromParcel gets the end offset of the
 * object from validateObjectHeader and reads headers until the data position reaches it. Each
 * known id goes to a ParcelReader helper, and the header is passed along with it. It then calls
 * ensureAtEnd and hands every collected value to the Barcode constructor. newArray supplies
 * correctly typed Barcode arrays for the Parcelable machinery.
 */
package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // end is the absolute position where this object's fields stop, and the loop below keeps
    // reading headers only while the position is before it.
    int end = ParcelReader.validateObjectHeader(parcel);
    // These defaults are what Barcode receives for any field the parcel leaves out: 0 for the two
    // ints and null for everything else.
    int valueFormat = 0;
    int format = 0;
    String rawValue = null;
    String displayValue = null;
    Point[] cornerPoints = null;
    Barcode.Email email = null;
    Barcode.Phone phone = null;
    Barcode.Sms sms = null;
    Barcode.WiFi wiFi = null;
    Barcode.UrlBookmark urlBookmark = null;
    Barcode.GeoPoint geoPoint = null;
    Barcode.CalendarEvent calendarEvent = null;
    Barcode.ContactInfo contactInfo = null;
    Barcode.DriverLicense driverLicense = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Only the low half of the header selects the case. A header whose low 16 bits equal 3 fills
      // rawValue whatever its upper bits hold, and the full header still goes to the helper. If an
      // id appears twice, the later read overwrites the earlier value.
      switch (0xFFFF & header) {
        default:
          // Ids with no case are handed to skipUnknownField instead of failing, so the loop
          // carries on to the next header.
          ParcelReader.skipUnknownField(parcel, header);
          break;
        // The ids do not follow the constructor's order: format is id 2 and valueFormat is id 5,
        // yet format is the first constructor argument and valueFormat the fourth.
        case 2:
          format = ParcelReader.readInt(parcel, header);
          break;
        case 3:
          rawValue = ParcelReader.createString(parcel, header);
          break;
        case 4:
          displayValue = ParcelReader.createString(parcel, header);
          break;
        case 5:
          valueFormat = ParcelReader.readInt(parcel, header);
          break;
        case 6:
          cornerPoints = ParcelReader.createTypedArray(parcel, header, Point.CREATOR);
          break;
        case 7:
          email = ParcelReader.createParcelable(parcel, header, Barcode.Email.CREATOR);
          break;
        case 8:
          phone = ParcelReader.createParcelable(parcel, header, Barcode.Phone.CREATOR);
          break;
        case 9:
          sms = ParcelReader.createParcelable(parcel, header, Barcode.Sms.CREATOR);
          break;
        case 10:
          wiFi = ParcelReader.createParcelable(parcel, header, Barcode.WiFi.CREATOR);
          break;
        case 11:
          urlBookmark = ParcelReader.createParcelable(parcel, header, Barcode.UrlBookmark.CREATOR);
          break;
        case 12:
          geoPoint = ParcelReader.createParcelable(parcel, header, Barcode.GeoPoint.CREATOR);
          break;
        case 13:
          calendarEvent = ParcelReader.createParcelable(parcel, header, Barcode.CalendarEvent.CREATOR);
          break;
        case 14:
          contactInfo = ParcelReader.createParcelable(parcel, header, Barcode.ContactInfo.CREATOR);
          break;
        case 15:
          driverLicense = ParcelReader.createParcelable(parcel, header, Barcode.DriverLicense.CREATOR);
        }
    }
    // This runs after the loop with the same end offset, which ties the final position to the size
    // read from the header.
    ParcelReader.ensureAtEnd(parcel, end);
    return new Barcode(format, rawValue, displayValue, valueFormat, cornerPoints, email, phone, sms, wiFi, urlBookmark, geoPoint, calendarEvent, contactInfo, driverLicense);
  }

  @Override
  public final Object[] newArray(int size) {
    // newArray returns an array of null slots of the requested size, typed as Barcode[] so callers
    // can cast it.
    return new Barcode[size];
  }
}

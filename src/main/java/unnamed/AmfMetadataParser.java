package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Parses AMF encoded metadata packets.
 *
 */
public final class AmfMetadataParser extends wr0 {

  /**
   * Only a positive parsed duration replaces the unset marker, so a later packet without a
   * duration keeps the earlier value.
   */
  public long durationUs;

  public AmfMetadataParser() {
    super(null);
    // -9223372036854775807 marks a duration that has not been read
    durationUs = -9223372036854775807L;
  }

  @Override
  public boolean a(u21 data) {
    // Every packet is accepted.
    return true;
  }

  /**
   * Returns the duration extracted from the metadata, or -9223372036854775807 if none was read.
   */
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public void b(u21 data, long timeUs) throws jo0 {
    int nameType = data.k();
    if (nameType != 2) {
      // The first value must be the metadata name, encoded as a string.
      throw new jo0();
    }
    String name = readString(data);
    if (!"onMetaData".equals(name)) {
      // We're only interested in metadata.
      return;
    }

    int type = data.k();
    if (type != 8) {
      // Only metadata stored as an ECMA array is read.
      return;
    }

    Map<String, Object> metadata = readEcmaArray(data);
    if (metadata.containsKey("duration")) {
      // This cast holds only when the duration was stored as an AMF number, type 0, because
      // readValue returns a Double only for that type.
      double durationSeconds = (double) metadata.get("duration");
      if (durationSeconds > 0.0) {
        // Converts seconds to whole microseconds, truncating: 12.5 s gives 12500000.
        durationUs = (long) (durationSeconds * 1000000);
      }
    }
  }

  public static HashMap<String, Object> readEcmaArray(u21 data) {
    int count = data.n();
    HashMap<String, Object> array = new HashMap<>();
    for (int i = 0; i < count; i++) {
      String key = readString(data);
      Object value = readValue(data, data.k()); // Read value type and byte stream.
      array.put(key, value);
    }
    return array;
  }

  public static String readString(u21 data) {
    int size = data.p();
    // The start offset is taken before data.f(size), so the string covers the size bytes from
    // there. It is decoded with the platform default charset.
    int position = data.b;
    data.f(size);
    return new String(data.a, position, size);
  }

  public static Object readValue(u21 data, int type) {
    switch (type) {
      case 0: // Number
        // The long's bits are reinterpreted as an IEEE 754 double, not converted numerically.
        return Double.longBitsToDouble(data.h());
      case 1: // Boolean
        return data.k() == 1;
      case 2: // String
        return readString(data);
      case 3: // Object
        HashMap<String, Object> hashMap = new HashMap<>();
        while (true) {
          // The key is read before its type byte, so the end marker's key is consumed before type
          // 9 stops the loop.
          String key = readString(data);
          int objectType = data.k();
          if (objectType == 9) {
            break;
          }
          Object value = readValue(data, objectType);
          hashMap.put(key, value);
        }
        return hashMap;
      case 8: // ECMA Array
        return readEcmaArray(data);
      case 10: // Strict array
        int count = data.n();
        ArrayList<Object> array = new ArrayList<>();
        for (int i = 0; i < count; i++) {
          int valueType = data.k();
          array.add(readValue(data, valueType) );
        }
        return array;
      case 11: // Date
        double dateTimeValue = Double.valueOf(Double.longBitsToDouble(data.h()));
        Date date = new Date((long) dateTimeValue);
        // Skip the two bytes that follow the date value.
        data.f(2);
        return date;
      default:
        // Unknown types yield null and read no further bytes.
        return null;
    }
  }

}

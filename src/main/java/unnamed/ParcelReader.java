/*
 * Apart from the shared share-text fields, these are stateless static helpers. The parcel readers
 * work as a group: readHeader consumes an object header and returns its end offset. Each field
 * reader takes a header int the caller has already read, gets the size through readSize, and
 * leaves the parcel just past that field. checkEnd then confirms the object was consumed exactly.
 * The checks throw standard unchecked exceptions, the media helpers scan MPEG transport-stream
 * bytes, and the rest wrap Context, PackageManager and ActivityHelper calls, several of them under
 * more than one name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.net.URI;
import java.util.ArrayList;

/**
 * Static helpers shared by many classes: reads of tagged-field parcels (field header: low 16 bits
 * the field id, high 16 bits the size, or 0xffff and an int size), argument/state checks, and
 * small context helpers.
 */
public final class ParcelReader {

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private ParcelReader() {}

    // ---- tagged-field parcels ----

    /** Thrown when a parcel does not hold what its headers say. */
    public static class ParseException extends RuntimeException {
        /**
         * The parcel's current position and total size are appended, so the message shows where
         * reading stopped.
         */
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    /**
     * Sizes up to 0xfffe fit in the header's high 16 bits. An all-ones high half means the real
     * size follows as the next int, which this call consumes. Example: 0x00080003 gives 8 and
     * reads nothing more, while 0xFFFF0003 reads the next int. The & 0xFFFF after the arithmetic
     * shift keeps large sizes positive: 0x80000001 gives 32768, not a negative number.
     */
    public static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /**
     * Fixed-width fields pass their byte width as expected; any other size is a ParseException
     * giving the size in decimal and hex.
     */
    public static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    /**
     * Consumes the size, including an extended size int, so the value can be read right after.
     */
    private static void readExpected(Parcel parcel, int header, int expected) {
        checkSize(parcel, readSize(parcel, header), expected);
    }

    /** Reads the object header and returns the end position of the object. */
    public static int readHeader(Parcel parcel) {
        // The header and any extended size int are consumed first, so start is the offset of the
        // object's first field and not of its header.
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // The field-id half of the header must equal 0x4F45, or the parcel is not at an object.
        if ((header & 0xFFFF) != 0x4F45) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        // end < start catches int overflow when a huge size wraps past Integer.MAX_VALUE, and end
        // > dataSize rejects an object claiming more bytes than the parcel holds. Example: start
        // 100 and size 40 give end 140, which is valid only if dataSize is at least 140.
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    /**
     * Another name for readHeader, with identical behaviour.
     */
    public static int validateObjectHeader(Parcel parcel) {
        return readHeader(parcel);
    }

    /**
     * Call this with the value readHeader returned once all fields are read. Any mismatch throws,
     * so reading too far and stopping short of end both fail.
     */
    public static void checkEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }

    /**
     * ensureAtEnd, ensureEnd, finishHeader and validateHeader all just run checkEnd.
     */
    public static void ensureAtEnd(Parcel parcel, int end) {
        checkEnd(parcel, end);
    }

    public static void ensureEnd(Parcel parcel, int end) {
        checkEnd(parcel, end);
    }

    public static void finishHeader(Parcel parcel, int end) {
        checkEnd(parcel, end);
    }

    public static void validateHeader(Parcel parcel, int end) {
        checkEnd(parcel, end);
    }

    /**
     * Moves past a field without interpreting it, so readers can pass over ids they do not handle;
     * the jump uses only the field's size.
     */
    public static void skipField(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, header));
    }

    /**
     * skipUnknownField and skipUnknown are further names for skipField.
     */
    public static void skipUnknownField(Parcel parcel, int header) {
        skipField(parcel, header);
    }

    public static void skipUnknown(Parcel parcel, int header) {
        skipField(parcel, header);
    }

    /**
     * Stored as a 4-byte int; any nonzero value, not just 1, reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int header) {
        readExpected(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Another name for readBoolean.
     */
    public static boolean readBooleanField(Parcel parcel, int header) {
        return readBoolean(parcel, header);
    }

    /**
     * The size must be exactly 4, otherwise ParseException is thrown before any value is read.
     */
    public static int readInt(Parcel parcel, int header) {
        readExpected(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * readIntField and readIntValue both forward to readInt.
     */
    public static int readIntField(Parcel parcel, int header) {
        return readInt(parcel, header);
    }

    public static int readIntValue(Parcel parcel, int header) {
        return readInt(parcel, header);
    }

    /**
     * Needs a size of exactly 8.
     */
    public static long readLong(Parcel parcel, int header) {
        readExpected(parcel, header, 8);
        return parcel.readLong();
    }

    /**
     * A float field has the same 4-byte width as an int.
     */
    public static float readFloat(Parcel parcel, int header) {
        readExpected(parcel, header, 4);
        return parcel.readFloat();
    }

    /**
     * A zero size marks an absent string: null comes back and nothing more is consumed, since the
     * field has no bytes. Otherwise the position is reset to pos + size after readString, so
     * however many bytes readString took, the next field starts where the header says. Example: a
     * 12-byte field starting at 200 leaves the parcel at 212.
     */
    public static String createString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(pos + size);
        return value;
    }

    /**
     * readString, readStringField and readStringValue are other names for createString.
     */
    public static String readString(Parcel parcel, int header) {
        return createString(parcel, header);
    }

    public static String readStringField(Parcel parcel, int header) {
        return createString(parcel, header);
    }

    public static String readStringValue(Parcel parcel, int header) {
        return createString(parcel, header);
    }

    /**
     * Same shape as createString: size 0 gives null; otherwise the creator reads from the current
     * position, and the parcel is then placed at pos + size whatever the creator consumed.
     */
    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(pos + size);
        return value;
    }

    /**
     * readParcelable and readParcelableField forward to createParcelable.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createParcelable(parcel, header, creator);
    }

    public static <T extends Parcelable> T readParcelableField(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createParcelable(parcel, header, creator);
    }

    /** The field's bytes as a parcel of their own. */
    public static Parcel readParcelField(Parcel parcel, int header) {
        // Size 0 returns null rather than an empty parcel. Otherwise the field's bytes are copied
        // into a newly obtained Parcel, which the caller then owns, and the source moves past the
        // field.
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Parcel value = Parcel.obtain();
        value.appendFrom(parcel, pos, size);
        parcel.setDataPosition(pos + size);
        return value;
    }

    /**
     * Size 0 gives null, not an empty array; otherwise Parcel.createTypedArray reads the array and
     * the position moves to pos + size.
     */
    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(pos + size);
        return value;
    }

    /**
     * Another name for createTypedArray.
     */
    public static <T> T[] readParcelableArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createTypedArray(parcel, header, creator);
    }

    /**
     * Builds an ArrayList the same way createTypedArray builds an array; a zero-size field comes
     * back as null, so callers must tell an absent list from an empty one.
     */
    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(pos + size);
        return value;
    }

    // ---- checks ----

    public static void checkArgument(boolean expression) {
        // Throws with no message, so the exception carries no detail about which argument failed.
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Another name for checkArgument.
     */
    public static void require(boolean expression) {
        checkArgument(expression);
    }

    /**
     * Works like checkArgument but reports a bad object state as IllegalStateException.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Returns the reference so the check can sit inline in an assignment.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /**
     * TextUtils.isEmpty treats null and zero-length text alike, so both throw.
     */
    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    /**
     * Loopers are compared by identity; a call from any thread other than the one running
     * handler's looper throws.
     */
    public static void checkOnHandlerThread(Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called on the handler thread");
        }
    }

    /**
     * Valid for reading an element: index must be in 0..size-1. Example: size 3 accepts 0, 1 and 2
     * and rejects 3; size 0 rejects every index.
     */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    /**
     * Valid as a boundary or insertion position, so index may equal size. Example: size 3 accepts
     * 3 and rejects 4.
     */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + "]");
        }
        return index;
    }

    /**
     * The range is half-open. An empty range with start equal to end is allowed, such as (2, 2,
     * 5), while end beyond size or end before start throws.
     */
    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") not in [0, " + size + "]");
        }
    }

    /**
     * Null-tolerant equality: two nulls are equal, a null and a non-null never are, and otherwise
     * a.equals(b) decides.
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** Spreads the bits of a hash code for power-of-two tables. */
    public static int smear(int hashCode) {
        // Int multiplication wraps on overflow, so the result may be negative.
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }

    // ---- media ----

    /** Position of the first MPEG-TS sync byte (0x47) in data[startPosition, limitPosition), or limitPosition. */
    public static int findSyncByte(byte[] data, int startPosition, int limitPosition) {
        // Example: data 00 47 with start 0 and limit 2 returns 1. With no 0x47 in range the result
        // is limit, which is how callers tell that no sync byte was found.
        int position = startPosition;
        while (position < limitPosition && data[position] != 0x47) {
            position++;
        }
        return position;
    }

    /**
     * The PCR of the TS packet at startOfPacket when its PID is pcrPid and it carries one, else
     * C.TIME_UNSET.
     */
    public static long readPcr(ByteReader packetBuffer, int startOfPacket, int pcrPid) {
        // Moves the buffer's position, so the caller's read position is not kept after this call.
        packetBuffer.setPosition(startOfPacket);
        // Four header bytes plus the adaptation-field length byte must remain.
        if (packetBuffer.bytesLeft() < 5) {
            // Long.MIN_VALUE + 1, the C.TIME_UNSET of the Javadoc, returned on every path that
            // finds no PCR.
            return -9223372036854775807L;
        }
        // Read as one int with the sync byte in the top byte, which the masks below rely on.
        int tsPacketHeader = packetBuffer.readInt();
        // Bit 0x800000 is the transport error indicator; packets that carry it yield no PCR.
        if ((tsPacketHeader & 0x800000) != 0) {
            return -9223372036854775807L;
        }
        // PID is the 13 bits after the three flag bits. Example: header 0x47010020 gives PID
        // 0x100.
        int pid = (tsPacketHeader & 0x1FFF00) >> 8;
        if (pid != pcrPid) {
            return -9223372036854775807L;
        }
        // 0x20 is the adaptation-field bit of the adaptation field control in the fourth header
        // byte.
        boolean adaptationFieldExists = (tsPacketHeader & 0x20) != 0;
        if (!adaptationFieldExists) {
            return -9223372036854775807L;
        }
        int adaptationFieldLength = packetBuffer.readUnsignedByte();
        // Seven bytes are needed after the length byte: one flags byte plus six PCR bytes. A
        // shorter field or buffer cannot hold a PCR.
        if (adaptationFieldLength >= 7 && packetBuffer.bytesLeft() >= 7) {
            int flags = packetBuffer.readUnsignedByte();
            // 0x10 is the PCR flag among the adaptation field flags.
            if ((flags & 0x10) == 0x10) {
                byte[] pcrBytes = new byte[6];
                packetBuffer.readBytes(pcrBytes, 0, pcrBytes.length);
                // Takes the 33-bit PCR base: bytes 0 to 3 shifted left by one, plus the top bit of
                // byte 4; the extension bits are dropped.
                return (pcrBytes[0] & 0xFFL) << 25 | (pcrBytes[1] & 0xFFL) << 17 | (pcrBytes[2] & 0xFFL) << 9
                    | (pcrBytes[3] & 0xFFL) << 1 | (pcrBytes[4] & 0xFFL) >> 7;
            }
        }
        return -9223372036854775807L;
    }

    public static String resolve(String baseUri, String referenceUri) {
        // A null or empty base returns the reference unchanged, even if it is null. Otherwise
        // java.net.URI resolution applies: base /a/b/list with reference seg1 gives /a/b/seg1, and
        // an absolute reference replaces the base. A malformed base makes URI.create throw
        // IllegalArgumentException.
        if (baseUri == null || baseUri.isEmpty()) {
            return referenceUri;
        }
        return URI.create(baseUri).resolve(referenceUri).toString();
    }

    public static Uri resolveToUri(String baseUri, String referenceUri) {
        return Uri.parse(resolve(baseUri, referenceUri));
    }

    // ---- platform ----

    public static boolean isAtLeastO() {
        // True on API level 26 or later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isInstantApp(Context context) {
        // The version check comes first, so PackageManager.isInstantApp, added in API 26, is never
        // called on older releases.
        return isAtLeastO() && context.getPackageManager().isInstantApp();
    }

    public static boolean isWearableWithoutPlayStore(Context context) {
        // True only on a device that reports the watch feature, runs API 24 or later, and lacks
        // the cn.google system feature.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH)
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            && !context.getPackageManager().hasSystemFeature("cn.google");
    }

    public static Activity getActivity(Context context) {
        // Unwraps base contexts until an Activity turns up. The walk stops at the first context
        // that is not a ContextWrapper and returns null, as happens for the application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * getString, getStringResource and resolveString all return context.getString(resId); a
     * missing resource id throws Resources.NotFoundException.
     */
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String getStringResource(Context context, int resId) {
        return context.getString(resId);
    }

    public static String resolveString(Context context, int resId) {
        return context.getString(resId);
    }

    /** A size in dp, as its callers pass it, in pixels. */
    public static int getDimensionPixels(Context context, int dp) {
        // The cast truncates: at density 2.5, 5 dp is 12.5 px and becomes 12.
        return (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * ContextCompat picks the themed or the plain getColor to suit the API level.
     */
    public static int getColor(Context context, int resId) {
        return android.support.v4.content.ContextCompat.getColor(context, resId);
    }

    public static void animateProperty(View view, String propertyName, int value) {
        ActivityHelper.animateProperty(view, propertyName, value);
    }

    // ---- app ----

    /** Texts of the Shop-Click-Drive share, set by the VIN details screen for the share dialog. */
    public static String scdTitle;
    /**
     * These fields are static, so their values outlive the screen that set them: each reader sees
     * the last write, and each field is null until first set.
     */
    public static String scdInfo;
    public static String invoiceScdInfo;
    public static String incentivesScdInfo;
    public static String emailBody;

    /** The colour of the current theme. */
    public static int getThemeColor(Context context) {
        return ActivityHelper.getThemeColor(context);
    }

    /**
     * getAccentColor, getTextColor, getTintColor and resolveColor all return the same theme colour
     * as getThemeColor, not separate colours.
     */
    public static int getAccentColor(Context context) {
        return ActivityHelper.getThemeColor(context);
    }

    public static int getTextColor(Context context) {
        return ActivityHelper.getThemeColor(context);
    }

    public static int getTintColor(Context context) {
        return ActivityHelper.getThemeColor(context);
    }

    public static int resolveColor(Context context) {
        return ActivityHelper.getThemeColor(context);
    }

    /** Columns of a grid of cards for this screen. */
    public static int computeSpanCount(Context context) {
        return ActivityHelper.calculateGridSpanCount(context);
    }

    /**
     * Same value as computeSpanCount.
     */
    public static int getSpanCount(Context context) {
        return ActivityHelper.calculateGridSpanCount(context);
    }

    public static boolean isPreProduction(Context context, PackageManager packageManager) {
        return ActivityHelper.isPreProduction(context, packageManager);
    }

    /** The feature key named by a string resource, lower-cased as the entitlements hold it. */
    public static String featureKey(Context context, int resId) {
        // toLowerCase() without a locale argument lower-cases by the device's default locale.
        return context.getString(resId).toLowerCase();
    }

    /** A copy of the vehicle, so that changes to it leave the selected vehicle as it is. */
    public static com.gm.dsa.rest.sdk.response.Vehicle copyVehicle(com.gm.dsa.rest.sdk.response.Vehicle vehicle) {
        // A null vehicle returns null instead of going through the JSON round trip.
        if (vehicle == null) {
            return null;
        }
        // Serialising to JSON and back gives a deep copy, so nested objects are not shared; fields
        // Gson skips, such as transient ones, come back at their defaults.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.fromJson(gson.toJson(vehicle), com.gm.dsa.rest.sdk.response.Vehicle.class);
    }

    /** Brazil's postal codes (CEP, 12345-678) take the phone keypad's digits and dash. */
    public static boolean isSpecialCountry(String countryCode) {
        // The comparison is case-insensitive, and a null code compares unequal, so it gives false.
        return "br".equalsIgnoreCase(countryCode);
    }

    /** The URLs of every step-th image, at most max of them. */
    public static ArrayList<String> limitList(ArrayList<com.gm.dsa.rest.sdk.response.VinDetailsResponse.CgiImages> images, int max, int step) {
        // Picks indices 0, step, 2*step and so on until the list ends or max URLs are taken.
        // Example: with 10 images, max 3 and step 4 the indices are 0, 4 and 8; with max 2 only 0
        // and 4.
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < images.size() && urls.size() < max; i += step) {
            urls.add(images.get(i).url);
        }
        return urls;
    }

    public static ArrayList<String> toImageUrls(ArrayList<com.gm.dsa.rest.sdk.response.VinDetailsResponse.CgiImages> images, int max, int step) {
        // Another name for limitList.
        return limitList(images, max, step);
    }
}

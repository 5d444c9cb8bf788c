/*
 * Checks a payload for a 4-byte marker, a second 4-byte identifier and a one-byte type, and hands
 * matching payloads to CeaUtil, which writes caption data to outputs.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.util.List;

public final class ClosedCaptionReader {
    public final List<Format> formats;
    public final TrackOutput[] outputs;

    public ClosedCaptionReader(List<Format> list) {
        this.formats = list;
        // One slot per format, each starting null.
        outputs = new TrackOutput[(list.size())];
    }


    public void consume(long timeUs, ByteReader byteArray) {
        // Nine bytes cover the two ints and the type byte; these bytes are consumed even when they
        // do not match.
        if (byteArray.bytesLeft() < 9) {
            return;
        }

        int readInt = byteArray.readInt();
        int readInt2 = byteArray.readInt();
        int readUnsignedByte = byteArray.readUnsignedByte();

        if (readInt == 434) {
            if (readInt2 == CeaUtil.USER_IDENTIFIER) {
                if (readUnsignedByte == 3) {
                    CeaUtil.consumeCaptionData(timeUs, byteArray, outputs);
                }
            }
        }
    }
}

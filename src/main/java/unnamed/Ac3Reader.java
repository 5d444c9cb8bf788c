/*
 * Splits a byte stream into frames. It scans for the byte pair 11 then 119, collects a 128-byte
 * header into a buffer and parses it with Ac3Util to learn the frame size and sample count. It
 * then forwards the rest of the frame to a TrackOutput and records one sample per frame. consume
 * is a three-state machine whose progress is kept in fields, so a sync pair, header or frame may
 * be split over any number of input chunks. createTracks must run before consume, because output
 * is used as soon as a header completes.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public final class Ac3Reader implements ElementaryStreamReader {
    /**
     * The header bytes count toward frameSize, since bytesRead keeps counting from 128 once the
     * sample state begins.
     */
    private static final int HEADER_SIZE = 128;
    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_SAMPLE = 2;

    /**
     * bitArray and byteArray wrap the same backing array, so bytes copied into byteArray.data are
     * the ones parseSyncFrameInfo reads.
     */
    public final ParsableBitArray bitArray;
    public final ByteReader byteArray;
    public TrackOutput output;
    public Format format;
    public long sampleDurationUs;
    public int frameSize;
    public int state;
    /**
     * True when the last byte scanned was 11, so a sync pair that straddles two consume calls is
     * still found.
     */
    public boolean seenSyncByte;
    /**
     * Timestamp of the next sample: set by setTimestamp and advanced by sampleDurationUs after
     * each finished frame.
     */
    public long timeUs;
    /**
     * Bytes of the current frame taken so far, including the two sync bytes and the header.
     */
    public int bytesRead;
    public final String language;
    public String formatId;

    public Ac3Reader() {
        this(null);
    }

    public Ac3Reader(String language) {
        this.state = STATE_FINDING_SYNC;
        bitArray = new ParsableBitArray(new byte[HEADER_SIZE], HEADER_SIZE);
        byteArray = new ByteReader(bitArray.data);
        this.language = language;
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, PayloadReader.IdGenerator generator) {
        generator.generateNewId2();
        generator.ensureGenerated();
        formatId = generator.formatId;
        generator.ensureGenerated();
        output = extractorOutput.track(generator.trackId, 1);
    }

    @Override
    public void packetFinished() {
    }

    @Override
    public void setTimestamp(long timeUs, int flags) {
        // flags are ignored, and the value replaces any time accumulated from earlier frames.
        this.timeUs = timeUs;
    }

    @Override
    public void reset() {
        // format and timeUs are kept, so the next header re-announces the format only if its
        // fields differ.
        state = STATE_FINDING_SYNC;
        bytesRead = 0;
        seenSyncByte = false;
    }

    @Override
    public void consume(ByteReader data) {
        int i;
        // Each pass runs the current state once; a state that exhausts data leaves the loop with
        // its progress saved in the fields.
        while (data.bytesLeft() > 0) {

            switch (state) {
                case STATE_FINDING_SYNC:
                    while (true) {
                        boolean found = false;
                        if (data.bytesLeft() > 0) {
                            if (!seenSyncByte) {
                                seenSyncByte = data.readUnsignedByte() == 11;
                            } else {
                                i = data.readUnsignedByte();
                                if (i == 119) {
                                    seenSyncByte = false;
                                    found = true;
                                } else {
                                    // A repeated 11 keeps the flag set, so 11, 11, 119 is still
                                    // matched on its last two bytes.
                                    seenSyncByte = i == 11;
                                }
                            }
                        } else {
                            break;
                        }

                        if (found) {
                            state = STATE_READING_HEADER;
                            // The sync bytes were consumed from data, so they are written back at
                            // the front of the buffer to keep the header whole for parsing and
                            // output.
                            byteArray.data[0] = (byte) 11;
                            byteArray.data[1] = (byte) 119;
                            bytesRead = 2;
                            break;
                        }
                    }
                    break;
                case STATE_READING_HEADER:
                    byte[] buffer = byteArray.data;
                    // Copies at most what the 128-byte header still lacks: with 40 bytes already
                    // read and 500 available, 88 are taken and data.position moves past them.
                    int min = Math.min(data.bytesLeft(), 128 - bytesRead);
                    System.arraycopy(data.data, data.position, buffer, bytesRead,
                            min);
                    data.position += min;
                    bytesRead += min;
                    if (bytesRead == 128) {
                        bitArray.setPosition(0);
                        Ac3Util.SyncFrameInfo peek = Ac3Util.parseSyncFrameInfo(bitArray);

                        // A new Format is built and sent only on the first header, or when
                        // channels, sample rate or bitrate differ from fields of the current one,
                        // so an unchanged stream emits it once.
                        if (format == null
                                || peek.channels != format.h
                                || peek.sampleRate != format.v
                                || peek.bitrate != format.u) {
                            format = Format.a(formatId, peek.channels, null,
                                    -1, -1, peek.bitrate,
                                    peek.sampleRate, null, null, 0, language);
                            output.format(format);
                        }
                        frameSize = peek.frameSize;
                        // Example: a sampleCount of 1536 and a format.v of 48000 give 1536000000 /
                        // 48000 = 32000 microseconds.
                        sampleDurationUs = (1000000L * peek.sampleCount) / format.v;
                        byteArray.setPosition(0);
                        // The buffered header is the start of the sample, so it goes to output
                        // before the remaining frame bytes.
                        output.sampleData(byteArray, 128);
                        state = STATE_READING_SAMPLE;
                        break;
                    }
                    break;
                case STATE_READING_SAMPLE:
                    // Takes only what is left of the frame, so bytes of the next frame stay in
                    // data for the sync search.
                    i = Math.min(data.bytesLeft(), frameSize - bytesRead);
                    output.sampleData(data, i);
                    bytesRead += i;

                    if (bytesRead == frameSize) {
                        // The frame is complete: its metadata uses the timestamp at its start, and
                        // then the clock moves on for the next frame.
                        output.sampleMetadata(timeUs, 1, frameSize, 0, null);
                        timeUs += sampleDurationUs;
                        state = STATE_FINDING_SYNC;
                        break;
                    }
                    break;
            }
        }
    }
}

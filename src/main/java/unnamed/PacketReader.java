/*
 * Reassembles length-prefixed records from packet payloads passed to parse and hands each complete
 * record to the listener. init and reset set pendingKeyframe, so input is ignored until a chunk
 * flagged as a packet start arrives. After that, state counts the bytes collected in buffer: first
 * a 3-byte header, then the rest of the record up to payloadSize. A record whose header has bit
 * 0x80 set must pass a CRC-32 check; otherwise the reader drops it and waits for the next packet
 * start.
 */
package unnamed;

public final class PacketReader implements Codec2 {
    public final ByteReader buffer;
    public boolean encrypted;
    public final ExtractionListener listener;
    public int payloadSize;
    public boolean pendingKeyframe;
    public int state;

    public PacketReader(ExtractionListener listener) {
        this.listener = listener;
        this.buffer = new ByteReader(32);
    }

    @Override
    public void init(DataSource source, ExtractorOutput output, Codec2.IdGenerator generator) {
        this.listener.onExtractorPrepared(source, output, generator);
        this.pendingKeyframe = true;
    }

    @Override
    public void reset() {
        this.pendingKeyframe = true;
    }

    @Override
    public void parse(ByteReader data, int flags) {
        boolean startOfPacket = (flags & 1) != 0;
        // At a packet start, the first byte gives how many bytes to skip before a record begins.
        // That byte is always consumed, but the jump is taken only while resynchronising.
        int dataStartOffset = startOfPacket ? data.readUnsignedByte() + data.position : -1;
        if (this.pendingKeyframe) {
            if (!startOfPacket) {
                return;
            }
            this.pendingKeyframe = false;
            data.setPosition(dataStartOffset);
            this.state = 0;
        }
        while (data.bytesLeft() > 0) {
            if (this.state < 3) {
                if (this.state == 0) {
                    int first = data.readUnsignedByte();
                    data.setPosition(data.position - 1);
                    // a first byte of 255 drops the rest until the next packet start
                    if (first == 255) {
                        this.pendingKeyframe = true;
                        return;
                    }
                }
                // A header may be split across calls; state remembers how many of its three bytes
                // are already in buffer.
                int bytesToRead = Math.min(data.bytesLeft(), 3 - this.state);
                data.readBytes(this.buffer.data, this.state, bytesToRead);
                this.state += bytesToRead;
                if (this.state == 3) {
                    this.buffer.reset(3);
                    this.buffer.skipBytes(1);
                    int prefix1 = this.buffer.readUnsignedByte();
                    int prefix2 = this.buffer.readUnsignedByte();
                    this.encrypted = (prefix1 & 128) != 0;
                    // The low 4 bits of the second header byte and the whole third byte form a
                    // 12-bit length, and 3 is added for the header itself. For example, prefix1
                    // 0x81 and prefix2 0x10 give 0x110 + 3 = 275, with the 0x80 bit set.
                    this.payloadSize = (((prefix1 & 15) << 8) | prefix2) + 3;
                    ByteReader byteReader = this.buffer;
                    byte[] oldData = byteReader.data;
                    if (oldData.length < this.payloadSize) {
                        // Grows to at least twice the old size but never past 4098, which is the
                        // largest possible payloadSize, (15 << 8 | 255) + 3. The copy puts the
                        // three header bytes back at the start of buffer.data.
                        byteReader.reset(Math.min(4098, Math.max(this.payloadSize, oldData.length * 2)));
                        System.arraycopy(oldData, 0, this.buffer.data, 0, 3);
                    }
                }
            } else {
                int payloadBytesToFill = Math.min(data.bytesLeft(), this.payloadSize - this.state);
                data.readBytes(this.buffer.data, this.state, payloadBytesToFill);
                this.state += payloadBytesToFill;
                if (this.state == this.payloadSize) {
                    if (!this.encrypted) {
                        this.buffer.reset(this.payloadSize);
                    } else if (Assertions.crc32(this.buffer.data, 0, this.payloadSize, -1) != 0) {
                        this.pendingKeyframe = true;
                        return;
                    } else {
                        // strip the trailing 4 checksum bytes
                        this.buffer.reset(this.payloadSize - 4);
                    }
                    this.listener.onInputRead(this.buffer);
                    // Resetting state lets any remaining bytes in the same chunk start the next
                    // record.
                    this.state = 0;
                }
            }
        }
    }
}

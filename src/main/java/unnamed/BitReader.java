/*
 * Reads a byte array as a bit stream, taking bits from the least significant end of each byte
 * first. byteOffset and bitOffset together form the cursor, and every read moves it through
 * skipBits, which checks that the cursor stays inside the array or sits exactly at its end.
 */
package unnamed;

public final class BitReader {
    public int bitOffset;
    public int byteOffset;
    public final byte[] data;
    public final int dataLength;

    public BitReader(byte[] data) {
        this.data = data;
        this.dataLength = data.length;
    }

    public boolean readBoolean() {
        int currentByte = this.data[this.byteOffset] & 0xff;
        boolean returnValue = ((currentByte >> this.bitOffset) & 1) == 1;
        skipBits(1);
        return returnValue;
    }

    public void skipBits(int numBits) {
        int numBytes = numBits / 8;
        this.byteOffset += numBytes;
        // Example: bitOffset 5 and numBits 12 give one whole byte plus bitOffset 9; the branch
        // below carries that to one more byte and bitOffset 1, a 17-bit move in all.
        this.bitOffset = (numBits - (numBytes * 8)) + this.bitOffset;
        if (this.bitOffset > 7) {
            this.byteOffset++;
            this.bitOffset -= 8;
        }
        ActivityHelper.checkState(this.byteOffset >= 0 && (this.byteOffset < this.dataLength || (this.byteOffset == this.dataLength && this.bitOffset == 0)));
    }

    public int readBits(int numBits) {
        int currentByte = this.byteOffset;
        int firstByteReadBitsCount = Math.min(numBits, 8 - this.bitOffset);
        int i = currentByte + 1;
        byte[] bytes = this.data;
        // Takes at most the rest of the current byte. With bitOffset 6 and numBits 5 that is two
        // bits, and the loop then ORs in the next byte shifted left by 2.
        int returnValue = ((bytes[currentByte] & 0xff) >> this.bitOffset) & (255 >> (8 - firstByteReadBitsCount));
        while (firstByteReadBitsCount < numBits) {
            returnValue |= (bytes[i] & 0xff) << firstByteReadBitsCount;
            firstByteReadBitsCount += 8;
            i++;
        }
        skipBits(numBits);
        // keep only the lowest numBits bits
        return returnValue & (-1 >>> (32 - numBits));
    }
}

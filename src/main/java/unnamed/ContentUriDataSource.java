/*
 * Reads bytes from a content URI through the ContentResolver's asset file descriptor. Callers call
 * open, then read repeatedly, then close. open moves the stream to the asset's start offset plus
 * the requested position and records how many bytes remain, with -1 meaning unknown. read caps
 * each read to that count and lowers it as bytes arrive. close releases the stream and descriptor,
 * and reports the end of the transfer only if open succeeded.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;

/** A data source for reading from a content URI. */
public final class ContentUriDataSource extends BaseDataSource {

    /**
     * Thrown when IOException is encountered when reading from a content URI.
     */
    public static class ContentDataSourceException extends IOException {

        public ContentDataSourceException(IOException cause) {
            super(cause);
        }

    }

    public final ContentResolver resolver;

    public Uri uri;
    public AssetFileDescriptor assetFileDescriptor;
    public FileInputStream fileInputStream;

    /**
     * A value of -1 means the length is unknown, and reads then continue until the stream itself
     * ends.
     */
    public long bytesRemaining;
    public boolean opened;

    public ContentUriDataSource(Context context) {
        super(false);
        resolver = context.getContentResolver();
    }

    @Override
    public long open(DataSpec dataSpec) throws ContentDataSourceException {
        try {
            uri = dataSpec.uri;
            notifyTransferInitializing(dataSpec);
            assetFileDescriptor = resolver.openAssetFileDescriptor(uri, "r");
            if (assetFileDescriptor == null) {
                throw new FileNotFoundException("Could not open file descriptor for: " + uri);
            }
            fileInputStream = new FileInputStream(assetFileDescriptor.getFileDescriptor());
            long assetStartOffset = assetFileDescriptor.getStartOffset();
            // skip counts from the start of the underlying file, so the asset offset is
            // subtracted. For example, with offset 100 and position 50, skip(150) returns 150 and
            // skipped is 50; a short skip to 120 gives 20, which throws EOFException.
            long skipped = fileInputStream.skip(assetStartOffset + dataSpec.position) - assetStartOffset;
            if (skipped != dataSpec.position) {
                // We expect the skip to be satisfied in full. If it isn't then we're probably trying to
                // skip beyond the end of the data.
                throw new EOFException();
            }
            // A requested length of -1 means read to the end of the asset; any other value is used
            // as is.
            if (dataSpec.length != -1) {
                bytesRemaining = dataSpec.length;
            } else {
                long assetFileDescriptorLength = assetFileDescriptor.getLength();
                if (assetFileDescriptorLength == AssetFileDescriptor.UNKNOWN_LENGTH) {
                    // The asset must extend to the end of the file. If FileInputStream.getChannel().size()
                    // returns 0 then the remaining length cannot be determined.
                    FileChannel channel = fileInputStream.getChannel();
                    long channelSize = channel.size();
                    // A non-zero channel size gives the bytes left after the skip; for example,
                    // size 1000 at position 150 leaves 850.
                    bytesRemaining = channelSize == 0 ? -1
                            : (channelSize - channel.position());
                } else {
                    // A known asset length minus the bytes skipped within it; for example, 1000
                    // minus 50 leaves 950.
                    bytesRemaining = assetFileDescriptorLength - skipped;
                }
            }
        } catch (IOException e) {
            throw new ContentDataSourceException(e);
        }

        // Set only after every step above has succeeded, so a failed open never triggers
        // notifyTransferEnd in close.
        opened = true;
        notifyTransferStart(dataSpec);

        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws ContentDataSourceException {
        // A zero-length request returns 0 even when no bytes remain.
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        }

        int bytesRead;
        try {
            // The cast cannot overflow, because the minimum is at most readLength, which is an
            // int.
            int bytesToRead =
                    bytesRemaining == -1
                            ? readLength
                            : (int) Math.min(bytesRemaining, readLength);
            bytesRead = fileInputStream.read(buffer, offset, bytesToRead);
        } catch (IOException e) {
            throw new ContentDataSourceException(e);
        }

        if (bytesRead == -1) {
            // Hitting the end early is an error only when the length is known; with an unknown
            // length, -1 is the normal end.
            if (bytesRemaining != -1) {
                // End of stream reached having not read sufficient data.
                throw new ContentDataSourceException(new EOFException());
            }
            return -1;
        }

        if (bytesRemaining != -1) {
            bytesRemaining -= bytesRead;
        }
        notifyBytesTransferred(bytesRead);
        return bytesRead;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws ContentDataSourceException {
        uri = null;
        // The nested finally blocks close the descriptor and clear all state even if closing the
        // stream throws. If both closes throw, the descriptor's exception is the one that
        // propagates.
        try {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        } catch (IOException e) {
            throw new ContentDataSourceException(e);
        } finally {
            fileInputStream = null;
            try {
                if (assetFileDescriptor != null) {
                    assetFileDescriptor.close();
                }
            } catch (IOException e) {
                throw new ContentDataSourceException(e);
            } finally {
                assetFileDescriptor = null;
                if (opened) {
                    opened = false;
                    notifyTransferEnd();
                }
            }
        }
    }
}

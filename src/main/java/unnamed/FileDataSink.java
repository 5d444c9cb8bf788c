/*
 * Writes to a file opened for reading and writing, through a buffered stream built on the same
 * file descriptor as the random-access handle. Its factory always reports itself available and
 * opens a new sink for each file.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileDataSink implements DataSink {
    public final BufferedOutputStream bufferedOutput;
    public final RandomAccessFile randomAccessFile;
    public final FileDescriptor fileDescriptor;

    public FileDataSink(File file) throws IOException {
        this.randomAccessFile = new RandomAccessFile(file, "rw");
        this.fileDescriptor = randomAccessFile.getFD();
        this.bufferedOutput = new BufferedOutputStream(new FileOutputStream(randomAccessFile.getFD()));
    }

    public static class FileDataSinkFactory implements DataSinkFactory {

        public DataSink create(File file) throws IOException {
            return new FileDataSink(file);
        }

        public boolean isAvailable() {
            return true;
        }
    }

    /**
     * Closes the buffered stream first so its pending bytes are flushed to the descriptor before
     * the file itself is closed.
     */
    public void close() throws IOException {
        bufferedOutput.close();
        randomAccessFile.close();
    }

}

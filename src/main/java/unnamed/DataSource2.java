package unnamed;

import android.net.Uri;

import java.io.IOException;

/** A source of bytes opened for a DataSpec; read returns -1 at the end. */
public interface DataSource2 {

  /**
   * Must come before read. close ends what open began.
   */
  long open(DataSpec dataSpec) throws IOException;

  int read(byte[] buffer, int offset, int readLength) throws IOException;

  Uri getUri();

  void close() throws IOException;
}

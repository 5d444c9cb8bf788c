package unnamed;

import java.io.FileOutputStream;

/** The crash-report session controller; here only the writer type of a session's files. */
public class SessionController {

    /** Writes one session file. */
    public interface ReportWriter {
        /**
         * Writes to the stream it is given; the signature lets any exception escape.
         */
        void write(FileOutputStream outputStream) throws Exception;
    }
}

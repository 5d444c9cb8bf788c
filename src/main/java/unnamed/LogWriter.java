package unnamed;

/** Writes one log line at a level, with up to three arguments. */
public interface LogWriter {
    void write(int level, boolean withTimestamp, boolean withStack, String message, Object arg1, Object arg2, Object arg3);
}

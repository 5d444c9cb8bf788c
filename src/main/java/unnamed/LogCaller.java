/*
 * Binds a LogWriter to a fixed level and fixed timestamp and stack flags, so callers pass only a
 * message and up to three arguments. The shorter log overloads pad missing arguments with null and
 * all funnel into the four-argument form, which hands everything to writer.write. The writer field
 * is not final.
 */
package unnamed;

public final class LogCaller {
    public LogWriter writer;
    public final int level;
    public final boolean withStack;
    public final boolean withTimestamp;

    public LogCaller(LogWriter logWriter, int level, boolean withTimestamp, boolean withStack) {
        this.writer = logWriter;
        this.level = level;
        this.withTimestamp = withTimestamp;
        this.withStack = withStack;
    }

    public final void log(String message, Object arg1, Object arg2, Object arg3) {
        this.writer.write(this.level, this.withTimestamp, this.withStack, message, arg1, arg2, arg3);
    }

    public final void log(String message) {
        this.log(message, null, null, null);
    }

    public final void log(String message, Object arg1) {
        this.log(message, arg1, null, null);
    }

    public final void log(String message, Object arg1, Object arg2) {
        this.log(message, arg1, arg2, null);
    }
}

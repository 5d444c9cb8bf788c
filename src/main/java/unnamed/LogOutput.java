/*
 * Says where log output goes: standard out, standard error, or a caller-supplied PrintStream. FILE
 * is reachable only through the stream constructor, and the Target constructor leaves stream null.
 */
package unnamed;

import java.io.PrintStream;

public class LogOutput {
    public final Target destination;
    public final PrintStream stream;

    public LogOutput(Target destination) {
        if (destination == Target.FILE) {
            throw new IllegalArgumentException();
        }

        this.destination = destination;
        this.stream = null;
    }

    public LogOutput(PrintStream stream) {
        this.destination = Target.FILE;
        this.stream = stream;
    }

    public enum Target {
        SYS_OUT,
        SYS_ERR,
        FILE
    }
}

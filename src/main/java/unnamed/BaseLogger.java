package unnamed;

import java.io.Serializable;

/** Base of the named loggers: log and logWith hand on to logMessage and logMessageWithArg. */
public abstract class BaseLogger implements Logger2, Serializable {

    /**
     * Subclasses decide the output, since log and logWith only forward to these. Their fields must
     * also be serializable, or serializing throws NotSerializableException.
     */
    public abstract void logMessage(String message);

    public abstract void logMessageWithArg(String message, Object arg);

    @Override
    public void log(String message) {
        logMessage(message);
    }

    @Override
    public void logWith(String message, Object arg) {
        logMessageWithArg(message, arg);
    }
}

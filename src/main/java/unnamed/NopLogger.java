package unnamed;

/**
 * Shared INSTANCE; every message and error is discarded.
 */
public class NopLogger extends BaseLogger {

	public static final long serialVersionUID = -517220405410904473L;

	public static final NopLogger INSTANCE = new NopLogger();

	/** Always returns "NOP". */
	@Override
	public String getName() {
		return "NOP";
	}


	/** A NOP implementation. */
	@Override
	public final void logMessage(String message) {
	}

	/** A NOP implementation. */
	@Override
	public final void logMessageWithArg(String message, Object arg) {
	}

	/** A NOP implementation. */
	@Override
	public final void logError(String error) {
	}
}

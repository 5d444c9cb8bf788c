package unnamed;

public final class LoggerProvider {
}

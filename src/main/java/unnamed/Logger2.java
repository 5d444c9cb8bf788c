/*
 * Logging contract with plain, error and object-tagged messages, plus a name for the logger.
 */
package unnamed;

public interface Logger2 {
    void log(String str);

    void logError(String str);

    void logWith(String str, Object obj);

    String getName();
}

package unnamed;

/**
 * Detected Java major version.
 */
public final class JavaVersion {

  /** The major version (6/7/8/...). */
  public static final int majorVersion = initMajorVersion();

  private static int initMajorVersion() {
    final String version = System.getProperty("java.version");
    int result = -1;

    try {
      // Split on dot and underscore; for "1.x" versions the second part is the major version.
      final String[] versionParts = version.split("[._]");

      result = Integer.parseInt(versionParts[0]);

      // For "1.8.0_292" the parts are 1, 8, 0, 292, so the result is 8; "11.0.2" gives 11.
      if (result == 1 && versionParts.length > 1) result = Integer.parseInt(versionParts[1]);

    } catch (final NumberFormatException ignore) {
      result = -1;
    }

    if (result == -1) {
      // Fall back to the leading digits of the version string.
      final StringBuilder firstPart = new StringBuilder(4);
      // Leading digits only: "17-ea" fails the split parse but yields 17 here.
      for (int i = 0; i < version.length(); i++) {
        final char c = version.charAt(i);
        if (!Character.isDigit(c)) break;
        firstPart.append(c);
      }
      try {
        result = Integer.parseInt(firstPart.toString());
      } catch (final NumberFormatException ignore) {
      }
    }

    // If it is still -1, assume Java 6.

    if (result == -1) result = 6;

    return result;
  }
}

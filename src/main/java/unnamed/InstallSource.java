package unnamed;

public enum InstallSource {
    DEVELOPER(1),
    USER_SIDELOAD(2),
    TEST_DISTRIBUTION(3),
    APP_STORE(4);

    public final int code;

    InstallSource(int code) {
        this.code = code;
    }

    /**
     * Null installer means the app was installed directly and maps to DEVELOPER; any other
     * non-null installer counts as APP_STORE.
     */
    public static InstallSource fromInstallerPackage(String installerPackage) {
        if ("io.crash.air".equals(installerPackage)) {
            // Installer package treated as test distribution.
            return TEST_DISTRIBUTION;
        }
        return installerPackage != null ? APP_STORE : DEVELOPER;
    }

    /**
     * Returns the string representation of this enum {@code code}.
     */
    @Override
    public String toString() {
        // Yields the numeric code, for example "4" for APP_STORE, not the constant name.
        return Integer.toString(this.code);
    }
}

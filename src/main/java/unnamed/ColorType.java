package unnamed;

/**
 * Swatch groups: exterior colours are standard or premium, seat trims cloth, leather or vinyl.
 * value is matched, ignoring case, against the type of a colour or seat trim.
 */
public enum ColorType {
    /**
     * Values are lower case; matching ignores case, so a stored type's casing does not matter.
     */
    STANDARD("standard"), PREMIUM("premium"), CLOTH("cloth"), LEATHER("leather"), VINYL("vinyl");

    public final String value;

    ColorType(String value) {
        this.value = value;
    }
}

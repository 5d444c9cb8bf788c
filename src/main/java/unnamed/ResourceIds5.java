/*
 * Holds integer ids for array resources, one constant per resource name.
 */
package unnamed;

public final class ResourceIds5 {
    public static final int captioning_color_selector_titles = 0x7f030001;
    public static final int captioning_color_selector_values = 0x7f030002;
    public static final int captioning_edge_type_selector_titles = 0x7f030003;
    public static final int captioning_edge_type_selector_values = 0x7f030004;
    public static final int captioning_font_size_selector_titles = 0x7f030005;
    public static final int captioning_font_size_selector_values = 0x7f030006;
    public static final int captioning_opacity_selector_titles = 0x7f030007;
    public static final int captioning_opacity_selector_values = 0x7f030008;
    public static final int captioning_preset_selector_titles = 0x7f030009;
    public static final int captioning_preset_selector_values = 0x7f03000a;
    public static final int captioning_typeface_selector_titles = 0x7f03000b;
    public static final int captioning_typeface_selector_values = 0x7f03000c;
    /**
     * These five have no initializer and get their values in the static block. That makes them not
     * compile-time constants, so other classes read them at run time instead of inlining the
     * numbers. The other constants on this list are assigned where they are declared.
     */
    public static final int family_first_country;
    public static final int family_first_country_codes;
    public static final int language_country;
    public static final int partner_type;
    public static final int partner_type_enum;
    public static final int supported_login_features = 0x7f030018;

    static {
        family_first_country = 0x7f03000e;
        family_first_country_codes = 0x7f03000f;
        language_country = 0x7f030011;
        partner_type = 0x7f030015;
        partner_type_enum = 0x7f030016;
    }
}

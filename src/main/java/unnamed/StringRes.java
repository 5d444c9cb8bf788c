/*
 * Holds integer ids of string resources as compile-time constants, to be used with the platform's
 * resource lookups. Java copies such constants into the code that uses them when it compiles. Each
 * value must therefore equal the id in the app's generated resource table. Otherwise a lookup
 * loads a different string or throws Resources.NotFoundException.
 */
package unnamed;

/** String resource ids. */
public final class StringRes {
    public static final int common_authError = 2131755184;
    public static final int common_dealership_map_not_available = 2131755196;
    public static final int common_networkError = 2131755239;
    public static final int common_networkOfflineError = 2131755240;
    public static final int common_ok = 2131755248;
    public static final int common_postalCodeError = 2131755251;
    public static final int common_tutorial_vehicle_features = 2131755344;
    public static final int google_drive_pdf_viewer = 2131755544;
    public static final int incentive_details_webview_pre_prod_base_uri = 2131755549;
    public static final int incentive_details_webview_prod_base_uri = 2131755550;
    public static final int incentive_pdf_query_params = 2131755551;
    public static final int turbo_generalIncentives_enterPostalCode = 2131755918;
    public static final int turbo_generalIncentives_modifySearch = 2131755925;
    public static final int turbo_generalIncentives_postalCode = 2131755930;
    public static final int turbo_settings_fingerprintIDForDSA = 2131755979;
}

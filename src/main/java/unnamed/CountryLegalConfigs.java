package unnamed;

import java.util.Map;

/**
 * The legal configuration resource: each country code's entry (which agreements it requires).
 */
public class CountryLegalConfigs {
    /**
     * Keyed by country code; values stay Gson's generic maps until ConfigParser.convert reads one
     * as a class.
     */
    public Map<String, Object> countries;
}

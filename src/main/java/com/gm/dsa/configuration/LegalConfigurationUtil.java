package com.gm.dsa.configuration;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import unnamed.ConfigParser;
import unnamed.CountryLegalConfigs;

/**
 * This class reads legal configuration metadata from a raw resource and returns the appropriate config based on country
 */
public class LegalConfigurationUtil {
    public Context context;

    /**
     * Instantiates a new legal configuration util.
     *
     * @param context the context
     */
    public LegalConfigurationUtil(Context context) {
        this.context = context;
    }

    /**
     * Gets config by country code.
     *
     * @param c           the country code
     * @param resource_id the configuration file as resource id
     * @return the config by country code
     */
    public LegalConfig getConfigByCountryCode(String c, int resource_id) {
        // The stream is read once per call and is never closed here; every call parses the whole
        // resource again.
        InputStream inputStream = context.getResources().openRawResource(resource_id);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

        ConfigParser pcon = new ConfigParser();
        CountryLegalConfigs ra = pcon.parse(reader,CountryLegalConfigs.class);

        // Looks up the country code exactly as given; a code absent from the resource yields
        // whatever convert returns for a null entry.
        return pcon.convert(ra.countries.get(c),LegalConfig.class);
    }

}

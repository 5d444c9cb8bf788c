package com.gm.dsa.plugin_locate.vinincentives;

import unnamed.TabAwareFragment;
import unnamed.StringIds;

/**
 * Condensed search fragment that supplies the texts of the VIN incentives search
 * to the base condensed search fragment.
 */
public class LocateTabbedCondensedSearchFragment extends TabAwareFragment {
    /**
     * Class.toString() gives "class " plus the full name, so this tag differs from getName().
     */
    public static final String TAG = LocateTabbedCondensedSearchFragment.class.toString();

    /**
     * Each override returns a string resource for the base condensed search fragment to show.
     */
    @Override
    public String getPostalCodeTitle() {
        return getString(StringIds.vehicleLocate_vinIncentives_PostalCode);
    }

    @Override
    public String getModifySearchTitle() {
        return getString(StringIds.vehicleLocate_vinIncentives_ModifySearch);
    }

    @Override
    public String getSearchHint() {
        return getString(StringIds.vehicleLocate_vinIncentives_hintEnterPostalCode);
    }

    @Override
    public String getPostalCodeErrorText() {
        // The invalid postal code text is shared with the radius search.
        return getString(StringIds.vehicleLocate_radiusSearch_postalCodeInvalid);
    }
}

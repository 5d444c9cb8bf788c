/*
 * Gives the shared condensed search screen the general-incentives wording for its postal-code
 * hint, title, error text and modify-search title, each read through getString, so the fragment
 * must be attached to a context.
 */
package com.gm.dsa.plugin_common.general_incentives;

import unnamed.CondensedSearchFragment;
import unnamed.StringRes;

public class GenCondensedSearchFragment extends CondensedSearchFragment {

    @Override
    public String getSearchHint() {
        return getString(StringRes.turbo_generalIncentives_enterPostalCode);
    }

    @Override
    public String getPostalCodeTitle() {
        return getString(StringRes.turbo_generalIncentives_postalCode);
    }

    @Override
    public String getPostalCodeErrorText() {
        return getString(StringRes.common_postalCodeError);
    }

    @Override
    public String getModifySearchTitle() {
        return getString(StringRes.turbo_generalIncentives_modifySearch);
    }
}

package unnamed;

import com.gm.dsa.rest.sdk.response.search_manifest.ExtCustomerInformationDetail;

/**
 * What the results screen can ask of its presenter.
 */
public interface SearchResultsActions {
    /**
     * Asks for a search using the chosen customer's details.
     */
    void searchByDetail(ExtCustomerInformationDetail details);
}

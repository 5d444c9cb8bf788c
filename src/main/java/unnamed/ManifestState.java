package unnamed;

import com.gm.dsa.rest.sdk.request.search_manifest.ManifestSearchServiceRequest;
import com.gm.dsa.rest.sdk.response.PersonMatchResponse;
import com.gm.dsa.rest.sdk.response.customer_jacket.CustomerJacketResponse;
import com.gm.dsa.rest.sdk.response.customer_search.RewardsResponse;
import com.gm.dsa.rest.sdk.response.search_manifest.ManifestSearchFullResponse;
import com.gm.dsa.rest.sdk.response.search_manifest.ManifestSearchResponse;
import com.gm.dsa.rest.sdk.response.search_manifest.ManifestSearchShortResponse;

/**
 * The one customer search state shared by the search, results and customer jacket screens: the
 * request, the manifest search, person match, customer jacket and rewards answers, and the chosen
 * candidate.
 */
public class ManifestState {

    /**
     * Every screen reads and writes this one object, so a change made on one screen is seen by the
     * others.
     */
    public static final ManifestState instance = new ManifestState();

    /** The state every results presenter starts from; the same shared object. */
    public static final ManifestState INITIAL = instance;

    public ManifestSearchServiceRequest request;
    public ManifestSearchResponse manifestSearchResponse;
    public ManifestSearchFullResponse manifest;
    public PersonMatchResponse personMatchResponse;
    public PersonMatchResponse.Candidate candidate;
    public CustomerJacketResponse customerJacket;
    public RewardsResponse rewards;

    /** Starts a new search: everything held from the previous one is dropped. */
    public void reset(ManifestSearchServiceRequest newRequest) {
        // Every answer below is cleared, so nothing from the previous search carries into the next
        // one.
        request = newRequest;
        manifestSearchResponse = null;
        manifest = null;
        personMatchResponse = null;
        candidate = null;
        customerJacket = null;
        rewards = null;
    }

    /** The list form of the last manifest search answer, or null when it had none. */
    public ManifestSearchShortResponse getCustomerJacketResponse() {
        // Null until a manifest search has answered.
        return manifestSearchResponse == null ? null : manifestSearchResponse.getManifestSearchShortResponse();
    }

    public boolean hasManifest() {
        // A full answer without customer detail does not count as a manifest.
        return manifest != null && manifest.getExtCustomerInformationDetail() != null;
    }

    /** A single customer's manifest came back, so person match and the jacket follow from it. */
    public boolean isManifestRequested() {
        // Same test as hasManifest.
        return hasManifest();
    }

    /** Person match answered with candidates to choose from. */
    public boolean isPersonMatchRequested() {
        // A null driver, a null list and an empty list all mean there are no candidates to choose
        // from.
        return personMatchResponse != null && personMatchResponse.driver != null
                && personMatchResponse.driver.getCandidateList() != null
                && !personMatchResponse.driver.getCandidateList().isEmpty();
    }
}

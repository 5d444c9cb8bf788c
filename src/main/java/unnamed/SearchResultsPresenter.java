/*
 * Presenter for the customer search results screen. onStart builds a bolded summary ("N results
 * for name") from the stored search request and the result count, then hands the results to the
 * view. Picking a result starts a chain of service calls whose outcomes arrive as @Subscribe
 * events: a manifest search, then a person match when no candidate is known, then a customer
 * jacket request, then a rewards request. Each handler stores its response in the shared
 * ManifestState and either sends the next request or tells the view to show the jacket or a
 * failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.gm.dsa.core.sdk.event.CustomerJacketFailEvent;
import com.gm.dsa.core.sdk.event.CustomerJacketSuccessEvent;
import com.gm.dsa.core.sdk.event.ManifestSearchFailEvent;
import com.gm.dsa.core.sdk.event.ManifestSearchSuccessEvent;
import com.gm.dsa.core.sdk.event.PersonMatchFailEvent;
import com.gm.dsa.core.sdk.event.PersonMatchSuccessEvent;
import com.gm.dsa.core.sdk.event.RewardsFailEvent;
import com.gm.dsa.core.sdk.event.RewardsSuccessEvent;
import com.gm.dsa.rest.sdk.request.Contact;
import com.gm.dsa.rest.sdk.request.ContentType;
import com.gm.dsa.rest.sdk.request.search_manifest.ManifestSearchServiceRequest;
import com.gm.dsa.rest.sdk.response.PersonMatchResponse;
import com.gm.dsa.rest.sdk.response.customer_jacket.CustomerJacketResponse;
import com.gm.dsa.rest.sdk.response.search_manifest.ExtCustomerInformationDetail;
import com.gm.dsa.rest.sdk.response.search_manifest.ManifestSearchResponse;

import java.util.List;

public class SearchResultsPresenter extends BasePresenter implements SearchResultsActions {

    /**
     * Callbacks the presenter drives. showLoading comes before a request chain starts, and
     * dismissProgressDialog comes paired with the final showCustomerJacket, showCandidateChoice or
     * showFailure.
     */
    public interface SearchResultsView {
        void setUpViews();

        void setResultsDescription(Spanned description);

        void setResults(ExtCustomerInformationDetail[] results);

        void showResults();

        void showFailure();

        void showLoading();

        void dismissProgressDialog();

        void showCustomerJacket();

        void showCandidateChoice();
    }
    public Context context;
    public SearchResultsView view;
    /**
     * Holds every response in the chain plus the chosen candidate. Later handlers read what
     * earlier ones stored here, such as the candidate used for the rewards request.
     */
    public ManifestState state;

    /**
     * Last candidate picked automatically from a person match; it is also copied into
     * state.candidate.
     */
    public PersonMatchResponse.Candidate selectedCandidate;

    public TurboServiceLauncher requestSender;

    public SearchResultsPresenter(Context context, SearchResultsView view, AppPreferences turboDatasource, EventBus eventBus, TurboServiceLauncher requestSender) {
        this.context = context;
        this.view = view;
        this.turboDatasource = turboDatasource;
        this.eventBus = eventBus;
        this.requestSender = requestSender;
        this.state = ManifestState.INITIAL;
    }

    /**
     * Clearing state.candidate makes the next manifest failure show an error, and the next
     * manifest success run a new person match instead of reusing the old candidate.
     */
    public void clearSelectedCandidate() {
        if (null != state) {
            state.candidate = null;
        }
    }

    /**
     * Dismisses the dialog before showing the failure so no progress indicator stays over the
     * error.
     */
    public void showError() {
        view.dismissProgressDialog();
        view.showFailure();
    }

    /**
     * Expects state.request and the customer jacket response in state to be set already, since
     * both are dereferenced without checks.
     */
    public void onStart() {
        eventBus.b(this);

        view.setUpViews();

        String resultsFound = context.getString(StringIds.customerSearch_results_resultsFound);
        String resultsFor = context.getString(StringIds.customerSearch_results_resultsFor);

        ManifestSearchServiceRequest request = state.request;

        // The count shown in the summary is the number of customer detail records in the stored
        // response.
        int requestSizes = state.getCustomerJacketResponse().getExtCustomerInformationDetails().length;

        // With no name in the request, the "results found" format string is used instead of
        // "results for".
        if (request.getLastName().isEmpty() && request.getGivenName().isEmpty()) {
            resultsFor = resultsFound;
        }

        // Joins the names as given then last, for example given "A" and last "B" give "A B". When
        // only one name is present it is used alone, and when neither is present the string stays
        // empty.
        String lastAndFirst = "";
        if (!request.getLastName().isEmpty() || !request.getGivenName().isEmpty()) {
            if (!request.getGivenName().isEmpty() && !request.getLastName().isEmpty()) {
                lastAndFirst = request.getGivenName() + " " + request.getLastName();
            } else if (!request.getLastName().isEmpty())  {
                lastAndFirst = request.getLastName();
            } else if (!request.getGivenName().isEmpty()) {
                lastAndFirst = request.getGivenName();
            }
        }
        // The count and the name fill the format's placeholders in that order, for example 3 and
        // "A B".
        String resultsDescription = String.format(resultsFor, requestSizes, lastAndFirst);
        String format = "Formatted search results description: ";

        final String logString = ViewHelper.concatStrings(format, resultsDescription);

        Object[] argsarrays = new Object[]{};

        if (argsarrays.length != 0) {
            String.format(logString, argsarrays);
        }
        Spannable spanText = new SpannableString(Html.fromHtml(resultsDescription));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // Bold only the part before the opening quote, or the whole text if there is none
        if (resultsDescription.contains("\u201c")) {
            spanText.setSpan(boldSpan, 0, resultsDescription.indexOf("\u201c"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            spanText.setSpan(boldSpan, 0, resultsDescription.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        view.setResultsDescription(spanText);

        view.setResults(state.getCustomerJacketResponse().getExtCustomerInformationDetails());
        view.showResults();
    }

    public void onStop() {
        eventBus.c(this);
    }

    /**
     * Fills a new manifest search request from the chosen result's details and sends it. Its
     * outcome comes back through the ManifestSearch events below.
     */
    public void searchByDetail(ExtCustomerInformationDetail details) {
        SessionInfo sessionInfo = turboDatasource.getCurrentUser();

        ManifestSearchServiceRequest request = new ManifestSearchServiceRequest(sessionInfo.buildAuthHeader(), sessionInfo.getAccessKey(), ContentType.APPLICATION_JSON.getValue(), ContentType.APPLICATION_JSON.getValue());
        CustomerFormatter.fillSearchRequest(request, details);
        view.showLoading();

        requestSender.sendManifestSearch(request);
    }

    /**
     * When a candidate is already known, a failed manifest search still goes on to the customer
     * jacket request.
     */
    @Subscribe
    public void onEvent(ManifestSearchFailEvent event) {

        if (null != state.candidate) {
            showCandidate(state.candidate);
        } else {
            showError();
        }
    }

    @Subscribe
    public void onEvent(ManifestSearchSuccessEvent event) {

        Object[] argsarray = new Object[]{};
        String format = "onEvent: ";
        final String logString = ViewHelper.newStringBuilder(format).append(event.getResponse()).toString();

        if (argsarray.length != 0) {
            String.format(logString, argsarray);
        }
        ManifestSearchResponse manifestSearchResponse = (ManifestSearchResponse)event.getResponse();
        // A null response ends the chain with an error and leaves state unchanged.
        if (null == manifestSearchResponse) {
            showError();
            return;
        }
        state.manifestSearchResponse = manifestSearchResponse;

        // The stored manifest is replaced only when the response carries a full response, so
        // otherwise an earlier manifest stays in state.
        if (null != state.manifestSearchResponse.getManifestSearchFullResponse()){
            state.manifest = state.manifestSearchResponse.getManifestSearchFullResponse();
        }

        // With a known candidate, the person match is skipped. Without one, the name, address and
        // phones come from the manifest's customer detail, and null or empty values become empty
        // strings.
        if (state.isManifestRequested()){
            if (null != state.candidate) {
                showCandidate(state.candidate);
            } else {
                ExtCustomerInformationDetail result = state.manifest.getExtCustomerInformationDetail();
                String FirstName;
                if (!StringUtils.isNullOrEmpty(result.getGivenName())){
                    FirstName = result.getGivenName();
                } else{
                    FirstName = "";
                }

                String LastName;
                if (!StringUtils.isNullOrEmpty(result.getFamilyName())){
                    LastName = result.getFamilyName();
                } else{
                    LastName = "";
                }

                String Address;
                if (result.getURICommunication() != null && !StringUtils.isNullOrEmpty(result.getURICommunication().getURIID())){
                    Address = result.getURICommunication().getURIID();
                } else{
                    Address = "";
                }
                Contact.PhoneList Phone = StringUtils.toPhoneList(result.getTelephoneCommunications());
                showContact(FirstName, LastName, Address, Phone);
            }
        }
        else if (null != manifestSearchResponse.getManifestSearchExceptionResponse()) {
            // Reached only when no manifest was requested and the response carries an exception.
            // When neither holds, the view is left as it is.
            showError();
        }
    }

    /**
     * Sends the customer jacket request for the candidate and current user without showing loading
     * first, because callers reach it while a request chain is already under way.
     */
    public final void showCandidate(PersonMatchResponse.Candidate candidate) {
        requestSender.sendCustomerJacket(StringUtils.buildCustomerJacketRequest(candidate, turboDatasource.getCurrentUser()));
    }

    /**
     * Shows loading first, since this starts a new request in the chain.
     */
    public void showContact(String FirstName, String LastName, String Address, Contact.PhoneList Phone) {
        view.showLoading();
        requestSender.sendPersonMatch(StringUtils.buildPersonMatchRequest(FirstName, LastName, Address, Phone, turboDatasource.getCurrentUser()));
    }

    @Subscribe
    public void onEvent(PersonMatchSuccessEvent event) {

        Object[] argsarray = new Object[]{};
        String format = "onEvent: ";
        final String logString = ViewHelper.newStringBuilder(format).append(event.getResponse()).toString();

        if (argsarray.length != 0) {
            String.format(logString, argsarray);
        }
        PersonMatchResponse personMatchResponse = (PersonMatchResponse)event.getResponse();
        state.personMatchResponse = personMatchResponse;

        // When a person match was requested, a candidate is chosen automatically if the list has
        // exactly one entry or contains one with matchScore 100.
        if (state.isPersonMatchRequested()){
            argsarray = new Object[]{};
            format = "CustomerJacketResponse success";

            if (argsarray.length != 0) {
                String.format(format, argsarray);
            }
            List<PersonMatchResponse.Candidate> candidateList = personMatchResponse.driver.getCandidateList();

            boolean matchfound = false;

            // A single candidate counts as a match whatever its score. In a longer list only a
            // score of exactly 100 counts.
            if (!StringUtils.isEmpty(candidateList) && candidateList.size() == 1) {
                matchfound = true;
            } else {

                for (PersonMatchResponse.Candidate c: candidateList) {
                    if (c.matchScore == 100) {
                        matchfound = true;
                        break;
                    }
                }
            }

            if (matchfound) {
                List<PersonMatchResponse.Candidate> candidates = personMatchResponse.driver.getCandidateList();

                List<PersonMatchResponse.Candidate> candidates1 = personMatchResponse.driver.getCandidateList();
                // Picks the same candidate the test above found: index 0 for a single entry,
                // otherwise the first score of 100. For example, scores 80, 100, 100 give index 1.
                int selectedIndex = 0;
                if (!StringUtils.isEmpty(candidates1) && candidates1.size() == 1) {
                    selectedIndex = 0;
                } else {
                    for (int i = 0; i < candidates1.size(); i++) {
                        if (candidates1.get(i).matchScore == 100) {
                            selectedIndex = i;
                            break;
                        }
                    }
                }

                selectedCandidate = candidates.get(selectedIndex);

                // Stored in state so the customer jacket and rewards requests use this candidate.
                state.candidate = selectedCandidate;
                showCandidate(state.candidate);
            } else {

                // Zero candidates with no exact match dismiss the progress dialog and show the
                // failure view.
                if (personMatchResponse.driver.getCandidateList().size() > 1) {
                    view.dismissProgressDialog();
                    view.showCandidateChoice();
                } else {
                    showError();
                }
            }
        }
        else if (state.isManifestRequested()) {
            // Without a person match request, the manifest data alone is enough to show the
            // jacket.
            view.showCustomerJacket();
            view.dismissProgressDialog();
        }
        else {
            showError();
        }
    }

    /**
     * A failed person match still shows the jacket when manifest data was requested.
     */
    @Subscribe
    public void onEvent(PersonMatchFailEvent event) {

        if (state.isManifestRequested()) {
            view.dismissProgressDialog();
            view.showCustomerJacket();
        } else {
            showError();
        }
    }

    @Subscribe
    public void onEvent(CustomerJacketSuccessEvent event) {

        Object[] argsarray = new Object[]{};
        String format = "onEvent: ";
        final String logString = ViewHelper.newStringBuilder(format).append(event.getResponse()).toString();

        if (argsarray.length != 0) {
            String.format(logString, argsarray);
        }

        // The cast response is stored as given, even if it is null.
        state.customerJacket = (CustomerJacketResponse)event.getResponse();
        // Rewards are requested next with state.candidate, which the jacket request also used.
        requestSender.sendRewards(StringUtils.buildRewardsRequest(turboDatasource.getCurrentUser(), state.candidate));
    }

    /**
     * Rewards are still requested after a jacket failure, and state.customerJacket keeps whatever
     * value it held before.
     */
    @Subscribe
    public void onEvent(CustomerJacketFailEvent event) {

        Object[] argsarray = new Object[]{};
        String format = "onEventFail: ";
        final String logString = ViewHelper.newStringBuilder(format).append(event.getError().getMessage()).toString();

        if (argsarray.length != 0) {
            String.format(logString, argsarray);
        }
        requestSender.sendRewards(StringUtils.buildRewardsRequest(turboDatasource.getCurrentUser(), state.candidate));
    }

    /**
     * Last step of the chain: stores the rewards and shows the jacket.
     */
    @Subscribe
    public void onEvent(RewardsSuccessEvent event) {

        Object[] argsarray = new Object[]{};
        String format = "onEvent: ";
        final String logString = ViewHelper.newStringBuilder(format).append(event.getResponse()).toString();

        if (argsarray.length != 0) {
            String.format(logString, argsarray);
        }
        view.dismissProgressDialog();
        state.rewards = event.getResponse();
        view.showCustomerJacket();
    }

    @Subscribe
    public void onEvent(RewardsFailEvent event) {

        // A rewards failure still shows the jacket when there is manifest data or a candidate to
        // show.
        if (state.isManifestRequested() || null != state.candidate) {
            view.dismissProgressDialog();
            view.showCustomerJacket();
        } else {
            showError();
        }
    }
}

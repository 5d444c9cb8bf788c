/*
 * Presents person-match candidates and fetches the details of the one chosen. onStart registers
 * for replies, reads the candidates from the shared ManifestState and fills the view.
 * selectCandidate then starts a chain of two requests. Either jacket reply always leads on to the
 * rewards request, and either rewards reply closes the progress dialog and opens insight, so a
 * chosen candidate reaches the details screen even when both calls fail.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.gm.dsa.core.sdk.event.CustomerJacketFailEvent;
import com.gm.dsa.core.sdk.event.CustomerJacketSuccessEvent;
import com.gm.dsa.core.sdk.event.RewardsFailEvent;
import com.gm.dsa.core.sdk.event.RewardsSuccessEvent;
import com.gm.dsa.rest.sdk.response.PersonMatchResponse;
import com.gm.dsa.rest.sdk.response.customer_jacket.CustomerJacketResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the person-match candidates screen: lists the candidates held in ManifestState, and for
 * the chosen one loads the customer jacket and rewards, then opens the customer's details.
 */
public class CustomerSearchResultsPresenter extends BasePresenter {

    public interface ResultsView {
        void setUpViews();
        void setDescription(Spanned description);
        void setCandidates(List<PersonMatchResponse.Candidate> candidates);
        void refreshCandidates();
        void showNoCustomerFoundDialog();
        void showProgress();
        void dismissProgressDialog();
        void openInsight();
        void openMyTurbos();
    }

    public Context context;
    public ResultsView view;
    public TurboServiceLauncher requestSender;
    /**
     * Shared singleton: the candidate, jacket and rewards written here sit in the same instance
     * that other code reaches through ManifestState.instance.
     */
    public ManifestState state = ManifestState.instance;

    public CustomerSearchResultsPresenter(Context context, ResultsView view, AppPreferences turboDatasource,
            AppEventBus eventBus, TurboServiceLauncher requestSender) {
        this.context = context;
        this.view = view;
        this.turboDatasource = turboDatasource;
        this.eventBus = eventBus;
        this.requestSender = requestSender;
    }

    public void onStart() {
        // Paired with onStop; jacket and rewards replies reach this presenter only between the two
        // calls.
        eventBus.register(this);
        view.setUpViews();
        // Starts empty, so a missing match response, driver or candidate list yields zero
        // candidates instead of a null list.
        List<PersonMatchResponse.Candidate> candidates = new ArrayList<>();
        if (state.personMatchResponse != null && state.personMatchResponse.driver != null
                && state.personMatchResponse.driver.getCandidateList() != null) {
            candidates = state.personMatchResponse.driver.getCandidateList();
        }
        // The candidate count fills the first format argument and an empty string fills the
        // second; three candidates, for example, pass 3 and "".
        String description = String.format(context.getString(StringIds.customerSearch_results_resultsFound), candidates.size(), "");
        SpannableString text = new SpannableString(description);
        // The whole description is bold, from index 0 to its full length.
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, description.length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        view.setDescription(text);
        view.setCandidates(candidates);
        view.refreshCandidates();
        // With no candidates, the empty list is still shown first and then the no-customer dialog
        // opens.
        if (candidates.isEmpty()) {
            view.showNoCustomerFoundDialog();
        }
    }

    public void onStop() {
        eventBus.unregister(this);
    }

    /** Back on this screen nothing is chosen any more. */
    public void resume() {
        // Cleared so that a rewards request cannot be built from a candidate left over from an
        // earlier choice.
        state.candidate = null;
    }

    public void selectCandidate(PersonMatchResponse.Candidate candidate) {
        // Stored before the request because both jacket reply handlers read state.candidate to
        // build the rewards request.
        state.candidate = candidate;
        view.showProgress();
        requestSender.sendCustomerJacket(StringUtils.buildCustomerJacketRequest(candidate, turboDatasource.getCurrentUser()));
    }

    @Subscribe
    public void onEvent(CustomerJacketSuccessEvent event) {
        state.customerJacket = (CustomerJacketResponse) event.getResponse();
        requestSender.sendRewards(StringUtils.buildRewardsRequest(turboDatasource.getCurrentUser(), state.candidate));
    }

    @Subscribe
    public void onEvent(CustomerJacketFailEvent event) {
        // Nulled so that a jacket from an earlier candidate does not stay alongside this one.
        state.customerJacket = null;
        requestSender.sendRewards(StringUtils.buildRewardsRequest(turboDatasource.getCurrentUser(), state.candidate));
    }

    @Subscribe
    public void onEvent(RewardsSuccessEvent event) {
        state.rewards = event.getResponse();
        view.dismissProgressDialog();
        view.openInsight();
    }

    @Subscribe
    public void onEvent(RewardsFailEvent event) {
        // A failed rewards call leaves state.rewards as it was and still opens insight.
        view.dismissProgressDialog();
        view.openInsight();
    }
}

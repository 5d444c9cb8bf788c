/*
 * RecyclerView adapter that shows person-match candidates as rows with name, address, email and
 * home, work and cell phones. onCreateViewHolder inflates a row into a CandidateViewHolder, and
 * onBindViewHolder fills it from the candidate at that position and installs jacketClickListener.
 * A row click goes through that listener to the fragment handler's presenter, which tracks an
 * analytics event and then selects the candidate. The candidates list and listener are public
 * fields set from outside, and a null list counts as empty.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.rest.sdk.response.PersonMatchResponse;

import java.util.ArrayList;
import java.util.List;

public class CandidateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; both getItemCount and onBindViewHolder fall back to an empty list.
     */
    public List<PersonMatchResponse.Candidate> candidates;
    public ClickListener listener;
    public final Context context;

    /**
     * One instance is shared by every bound row; each row passes back its own position and
     * candidate.
     */
    public CandidateViewHolder.CandidateClickListener jacketClickListener = new CandidateViewHolder.CandidateClickListener() {
        @Override
        public void onCandidateClicked(int position, PersonMatchResponse.Candidate candidate) {
            logTag();
            String.format("onCustomerJacketClicked pos=%s candisate=%s",
                    position, candidate.partyUId);
            // The listener is read at click time, so one set after binding still takes effect;
            // with none set, the click is ignored.
            ClickListener clickListener = CandidateListAdapter.this.listener;
            if (clickListener != null) {
                // The cast requires the listener to be a
                // CustomerSearchResultsFragment.CandidateClickHandler; any other ClickListener
                // fails with ClassCastException.
                CustomerSearchResultsFragment.CandidateClickHandler handler =
                        (CustomerSearchResultsFragment.CandidateClickHandler) clickListener;
                handler.fragment.presenter.trackAnalyticEvent(
                        DSALogEntry.EventAction.CustomerSearch_PersonMatch_SelectCustomer);
                handler.fragment.presenter.selectCandidate(candidate);
            }
        }
    };

    public CandidateListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // With no list the count is 0, so RecyclerView asks for no rows.
        List<PersonMatchResponse.Candidate> items = candidates;
        if (items == null) {
            items = new ArrayList<>();
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<PersonMatchResponse.Candidate> items = candidates;
        if (items == null) {
            items = new ArrayList<>();
        }
        final PersonMatchResponse.Candidate candidate = items.get(position);
        // The cast holds because onCreateViewHolder builds only CandidateViewHolder rows.
        CandidateViewHolder candidateViewHolder = (CandidateViewHolder) holder;
        CandidateViewHolder.CandidateClickListener clickListener = jacketClickListener;
        candidateViewHolder.position = position;
        candidateViewHolder.candidate = candidate;
        candidateViewHolder.listener = clickListener;
        // The name shows as last name, comma, first name: lastName "Lee" and firstName "Ann" give
        // "Lee, Ann"; each part goes through StringUtils.nullToEmpty first.
        candidateViewHolder.nameView.setText(String.format("%s, %s",
                StringUtils.nullToEmpty(candidateViewHolder.candidate.lastName),
                StringUtils.nullToEmpty(candidateViewHolder.candidate.firstName)));
        candidateViewHolder.addressView.setText(CandidateFormatter.format(candidateViewHolder.context,
                candidateViewHolder.candidate.getPersonalAddressList()));
        candidateViewHolder.emailView.setText(CandidateFormatter.format(candidateViewHolder.context,
                candidateViewHolder.candidate.emailAddress));
        // The home, work and cell fields each search the same phone list for their own type
        // through CandidateFormatter.findPhone.
        List<PersonMatchResponse.Phone> homePhones = candidateViewHolder.candidate.getPhoneList();
        candidateViewHolder.homePhoneView.setText(CandidateFormatter.format(candidateViewHolder.context,
                CandidateFormatter.findPhone(PersonMatchResponse.Phone.PhoneTypes.HOME, homePhones)));
        List<PersonMatchResponse.Phone> workPhones = candidateViewHolder.candidate.getPhoneList();
        candidateViewHolder.workPhoneView.setText(CandidateFormatter.format(candidateViewHolder.context,
                CandidateFormatter.findPhone(PersonMatchResponse.Phone.PhoneTypes.WORK, workPhones)));
        List<PersonMatchResponse.Phone> cellPhones = candidateViewHolder.candidate.getPhoneList();
        candidateViewHolder.cellPhoneView.setText(CandidateFormatter.format(candidateViewHolder.context,
                CandidateFormatter.findPhone(PersonMatchResponse.Phone.PhoneTypes.CELL, cellPhones)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View rowView = inflater.inflate(LayoutIds.customer_search_candidate_list_item, parent, false);
        return new CandidateViewHolder(context, rowView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one view type, so all holders are interchangeable.
        return 0;
    }

    public interface ClickListener {

    }

    public static String logTag() {
        return "x90";
    }
}

/*
 * Binds one person-match candidate row: the constructor looks up the name, address, email, three
 * phone views and an arrow image in the row layout. Clicks on the arrow go to an optional
 * listener. The binder must set listener, position and candidate on each bind, because the click
 * handler reads them only when a click happens.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.rest.sdk.response.PersonMatchResponse;

import java.util.HashMap;

public class CandidateViewHolder extends RecyclerView.ViewHolder {

    public final TurboTextView addressView;
    public final TurboTextView nameView;
    public final TurboTextView emailView;
    public final TurboTextView homePhoneView;
    public final TurboTextView workPhoneView;
    public final TurboTextView cellPhoneView;
    public final ImageView arrowView;
    public final Context context;

    /**
     * Set by the binder. While null, arrow clicks are ignored.
     */
    public CandidateClickListener listener;
    /**
     * Read when the arrow is clicked, not when the view is created, so rebinding a recycled row to
     * a new position and candidate needs no new click handler.
     */
    public int position;
    public PersonMatchResponse.Candidate candidate;

    public CandidateViewHolder(Context context, View itemView) {
        super(itemView);
        new HashMap<>();

        this.context = context;

        nameView = (TurboTextView) itemView.findViewById(ViewIds4.name);
        addressView = (TurboTextView) itemView.findViewById(ViewIds4.address_value);
        emailView = (TurboTextView) itemView.findViewById(ViewIds4.email_value);
        homePhoneView = (TurboTextView) itemView.findViewById(ViewIds4.home_phone_value);
        workPhoneView = (TurboTextView) itemView.findViewById(ViewIds4.work_phone_value);
        cellPhoneView = (TurboTextView) itemView.findViewById(ViewIds4.cell_phone_value);
        arrowView = (ImageView) itemView.findViewById(ViewIds4.rightArrow);
        // Only the arrow image is clickable. A click anywhere else on the row does not reach the
        // listener.
        arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onCandidateClicked(position, candidate);
                }
            }
        });
    }

    public interface CandidateClickListener {
        void onCandidateClicked(int position, PersonMatchResponse.Candidate candidate);
    }

}

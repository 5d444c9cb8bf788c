package unnamed;

import android.view.View;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;

/**
 * A click listener that toggles the additional information on the customer
 * information view holder
 *
 */
public class SearchInfoClickListener implements View.OnClickListener {
	/** The view holder that owns this object */
	public final CustomerInfoViewHolder holder;

	/**
	 * Constructor
	 * @param holder - The view holder that owns this object
	 */
	public SearchInfoClickListener(CustomerInfoViewHolder holder){
		this.holder = holder;
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(View v) {
		// A view that is invisible or gone counts as collapsed. Analytics are tracked only when
		// the details expand.
		if(holder.detailsView.getVisibility() == View.VISIBLE){
			holder.collapseDetails();
		}
		else{
			BasePresenter listener = holder.analyticsListener;
			if(listener != null){
				listener.trackAnalyticEvent(DSALogEntry.EventAction.CustomerSearchViewCustomerInfo);
			}
			// The details are made invisible, not visible, before expanding. This leaves the
			// change to visible to expandDetails.
			holder.detailsView.setVisibility(View.INVISIBLE);
			holder.expandDetails();
		}

		if(holder.actionListener != null){
			// Sent on every toggle, whether the details expand or collapse.
			holder.actionListener.onAction(1);
		}
	}
}

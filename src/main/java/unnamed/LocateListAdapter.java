/*
 * Binds a list of IncentiveTerms to the rows of a ListView. The constructor scans the list once to
 * learn whether any item carries an axle ratio. getView inflates or reuses a row, then fills its
 * texts, image and badges from the item at that position and hides the parts that have no data.
 * distanceMode switches the row between a stock number and a distance, and hideDealer removes both
 * the dealer name and the distance.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gm.dsa.custom.URLImageView;

import java.util.List;

/**
 * adapter used to show locate vehicles on a ListView.
 * */
public class LocateListAdapter  extends BaseAdapter {

    public List<IncentiveTerms> items;
    public Context context;
    public boolean distanceMode;
    public String selectedId;
    public boolean hideDealer;
	/**
	 * Computed by the constructor from the initial items.
	 */
	public boolean showAxleRatio;

    public LocateListAdapter(Context context, List<IncentiveTerms> items, boolean distanceMode, boolean hideDealer, String selectedId) {
        this.items = items;
        this.context = context;
        this.distanceMode = distanceMode;
        this.selectedId = selectedId;
		this.hideDealer = hideDealer;

		// keep the axle ratio row when any item has one
		for(IncentiveTerms item: this.items) {
			// The scan requires a non-null list and stops at the first non-empty ratio.
			if(item.axleRatioText != null && !item.axleRatioText.isEmpty()) {
				this.showAxleRatio = true;
				break;
			}
		}
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A row is inflated, without a parent, only when no recycled row is offered; a reused row
        // still holds the previous item's text and visibility, so most fields below are
        // overwritten or reset.
        View itemView = convertView;
        if (itemView == null)
            itemView = inflater.inflate(LayoutResources2.locate_list_item, null);

        TextView title = (TextView) itemView.findViewById(ViewIds6.title);
        TextView priceText = (TextView) itemView.findViewById(ViewIds6.price);
        TextView vinText = (TextView) itemView.findViewById(ViewIds6.vin);
        TextView engineText = (TextView) itemView.findViewById(ViewIds6.engine);
        TextView trimText = (TextView) itemView.findViewById(ViewIds6.trim);
		TextView axleText = (TextView) itemView.findViewById(ViewIds6.axleratio);
        TextView incentiveText = (TextView) itemView.findViewById(ViewIds6.stockno);
        TextView recallText = (TextView) itemView.findViewById(ViewIds6.recall);
        TextView dealerText = (TextView) itemView.findViewById(ViewIds6.dealer);
        TextView dealerAddressText = (TextView) itemView.findViewById(ViewIds6.dealerAddress);
        TextView eventCode = (TextView) itemView.findViewById(ViewIds6.eventCodeId);
        URLImageView imView = (URLImageView) itemView.findViewById(ViewIds6.vehicleImageViewId);
        ImageView inTransitArrow = (ImageView) itemView.findViewById(ViewIds6.inTransitImageViewId);
        TextView distance = (TextView) itemView.findViewById(ViewIds6.distance);

        IncentiveTerms item = items.get(position);

        title.setText(Html.fromHtml(item.title));
        imView.loadImage(item.imageUrl);

        // price
        priceText.setText(Html.fromHtml(item.msrp));

        // engine desc.
        if (!StringUtils.isEmpty(item.engineText))
            engineText.setText(Html.fromHtml(item.engineText));
        else
            engineText.setText("");

        // vin
        if (!StringUtils.isEmpty(item.vin))
        {
            String vin = item.vin;
            // Requires at least 8 characters, or substring throws; for a 17-character VIN this is
            // substring(9).
            vin = vin.substring(vin.length() - 8); // show the last 8 digits of the VIN
            vinText.setText(Html.fromHtml(vin));
            // Visibility is set in both branches because the row may have been recycled from an
            // item without a VIN.
            vinText.setVisibility(View.VISIBLE);
        }
        else
            vinText.setVisibility(View.GONE);

        // trim level
        if (!StringUtils.isEmpty(item.exteriorText))
            trimText.setText(Html.fromHtml(item.exteriorText));
        else
            trimText.setText("");

		// axle ratio
		if (!StringUtils.isEmpty(item.axleRatioText)) {
			// Three cases: the item's own ratio is shown; if no item in the list has one, the row
			// is hidden; if another item has one, the row stays but is blank.
			axleText.setText(Html.fromHtml(item.axleRatioText));
		} else if (!this.showAxleRatio) {
			axleText.setVisibility(View.GONE);
		} else {
			axleText.setText("");
		}

        if (!distanceMode)
        {
            // stock number
            incentiveText.setText("");
            // The stock number appears only when the item has stock text and a vehicle and its VIN
            // equals selectedId ignoring case; every other row keeps the blank set just above.
            if (!StringUtils.isEmpty(item.stockNoText)) {
                if (null != item.vehicle) {
                    // check if this item has the selected ID..
                    if ((null != selectedId) && (null != item.vin) && selectedId.equalsIgnoreCase(item.vin)) {
                        incentiveText.setText(Html.fromHtml(item.stockNoText));
                    }
                }
            }
        }
        else
            incentiveText.setVisibility(View.GONE);

        // recall text
        recallText.setText(Html.fromHtml(item.openRecallText));

        if (StringUtils.isEmpty(item.dealerText) || this.hideDealer)
            dealerText.setVisibility(View.GONE);
        else
        {
            dealerText.setText(Html.fromHtml(item.dealerText));
            dealerText.setVisibility(View.VISIBLE);
        }

        // The address row is hidden for every item.
        dealerAddressText.setVisibility(View.GONE);

        // VISIBLE is restored in this branch because a recycled row may be INVISIBLE; unlike GONE,
        // INVISIBLE keeps the badge's space in the layout.
        if (!StringUtils.isEmpty(item.tagText))
        {
            eventCode.setVisibility(View.VISIBLE);
            eventCode.setText(item.tagText); // The event name
            // tagColorRes is a color resource id, resolved through the context's resources.
            eventCode.setBackgroundColor(context.getResources().getColor(item.tagColorRes)); // background color
        }
        else
            eventCode.setVisibility(View.INVISIBLE);

        if (item.inTransit)
            inTransitArrow.setVisibility(View.VISIBLE);
        else
            inTransitArrow.setVisibility(View.GONE);

        // Because distance also needs hideDealer to be false, hiding dealers removes the distance
        // as well.
        if (this.distanceMode && !this.hideDealer) {
            distance.setText(Html.fromHtml(item.distanceText));
            distance.setVisibility(View.VISIBLE);
        }
        else
            distance.setVisibility(View.GONE);

        return itemView;
    }

}

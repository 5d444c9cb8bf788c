/*
 * Holds the views of one sales lead row of the customer jacket, looked up once by id in the
 * constructor so that binding code can set them directly. The position, the lead and the three
 * listeners are not assigned here; they keep their defaults (0 and null) until other code sets
 * them.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gm.dsa.rest.sdk.response.customer_jacket.SalesLead;

/**
 * One sales lead row of the customer jacket (CustomerSearchAdapter): the lead's vehicle, body
 * style, trim, creation date, lead source and VIN, and the button that opens the model details.
 */
public class SalesLeadViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public int position;
    public SalesLead salesLead;
    public CustomerSearchAdapter.SalesLeadListener salesLeadListener;
    public CustomerSearchAdapter.ManifestListener manifestListener;
    public ClickListener listener;
    public final TextView vehicleView;
    public final TextView bodyStyleView;
    public final TextView trimView;
    public final TextView creationDateView;
    public final TextView leadSourceView;
    public final TextView vinView;
    /**
     * These three are plain Views, so the layout may use any view type for them; the six text
     * fields are cast and must be TextViews.
     */
    public final View indicatorView;
    public final View leadButton;
    public final View leadDetailButton;

    public SalesLeadViewHolder(Context context, View itemView, CustomerFormatter formatter) {
        // super(itemView) must come first; RecyclerView.ViewHolder throws IllegalArgumentException
        // on a null itemView.
        super(itemView);
        this.context = context;
        // findViewById returns null when the layout lacks an id, so a missing view here shows up
        // only later, when it is used.
        vehicleView = (TextView) itemView.findViewById(R.id.lead_vehicle);
        bodyStyleView = (TextView) itemView.findViewById(R.id.lead_body_style);
        trimView = (TextView) itemView.findViewById(R.id.lead_trim);
        creationDateView = (TextView) itemView.findViewById(R.id.lead_date);
        leadSourceView = (TextView) itemView.findViewById(R.id.lead_source);
        vinView = (TextView) itemView.findViewById(R.id.lead_vin);
        indicatorView = itemView.findViewById(R.id.lead_indicator);
        leadButton = itemView.findViewById(R.id.lead_button);
        leadDetailButton = itemView.findViewById(R.id.lead_detail_button);
    }
}

/*
 * Holds one vehicle row of an incentives list: a title, an expandable header with a plus or minus
 * icon, a nested list of purchase types and a finance disclaimer. Callers switch the details on
 * and off with setDetailsVisible and keep the icon in step with setHeaderIcon. Nested classes
 * carry a vehicle's purchase-type sections and deals.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.plugin_common.general_incentives.GeneralDeal;
import com.gm.dsa.rest.sdk.response.GeneralIncentivesResponse;

import java.util.List;
import java.util.Locale;

public class VehicleViewHolder extends RecyclerView.ViewHolder {

    public final TurboTextView title;
    public final RelativeLayout headerLayout;
    public final ImageView headerIcon;
    public final RecyclerView purchaseTypeList;
    public final TextView disclaimerLabel;
    public final Context context;
    public final FinanceTerms financeTerms;
    public final Locale locale;
    public VehicleListener listener;
    public boolean expanded;

    public VehicleViewHolder(Context context, View itemView, FinanceTerms financeTerms, Locale locale) {
        super(itemView);
        this.title = (TurboTextView) itemView.findViewById(ViewIds.vehicle_title);
        this.headerLayout = (RelativeLayout) itemView.findViewById(ViewIds.vehicle_header_layout);
        this.headerIcon = (ImageView) itemView.findViewById(ViewIds.header_icon);
        this.purchaseTypeList = (RecyclerView) itemView.findViewById(ViewIds.purchase_type_list);
        this.disclaimerLabel = (TextView) itemView.findViewById(ViewIds.disclaimer_label);
        this.context = context;
        this.financeTerms = financeTerms;
        this.locale = locale;

        // The disclaimer text is set once here from the finance terms; later calls only change its
        // visibility.
        this.disclaimerLabel.setText(financeTerms.getFinTermsDisclaimer());
    }

    public final void setDetailsVisible(boolean visible, boolean showDisclaimer) {
        purchaseTypeList.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The disclaimer shows only when the details are visible and showDisclaimer is true;
        // hiding the details hides both.
        disclaimerLabel.setVisibility(visible && showDisclaimer ? View.VISIBLE : View.GONE);
    }

    public final void setHeaderIcon(boolean visible) {
        // Minus marks the visible, expanded state and plus the hidden one.
        headerIcon.setImageResource(visible ? DrawableIds3.minus : DrawableIds3.plus);
    }

    public interface VehicleListener {
    }

    /**
     * One purchase type of this vehicle (cash, finance, lease...) with its title and its deals.
     */
    public class PurchaseTypeSection {
        public final DealType type;
        public final String title;
        public final List<GeneralDeal> deals;

        public PurchaseTypeSection(DealType type, String title, List<GeneralDeal> deals) {
            this.type = type;
            this.title = title;
            this.deals = deals;
        }
    }

    /**
     * Like PurchaseTypeSection, this is an inner class, so creating one needs an enclosing
     * VehicleViewHolder; it keeps the vehicle row and its deals.
     */
    public class VehicleDeals {

        public GeneralIncentivesResponse.VehicleRow vehicle;
        public List<GeneralDeal> deals;

        public VehicleDeals(GeneralIncentivesResponse.VehicleRow vehicle, String licensePlateNumber, List<GeneralDeal> vehicleDeals) {
            this.vehicle = vehicle;
            this.deals = vehicleDeals;
        }

    }
}

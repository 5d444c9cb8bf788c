/*
 * Binds an array of manifest search customers to RecyclerView rows. It formats each customer's
 * name and address through CustomerFormatter and forwards a row tap to the optional click
 * listener. The customers array and the listener are public fields that outside code sets.
 * getItemCount reads the array on every call, so after replacing it the caller must notify the
 * adapter for the list to redraw.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.dsa.rest.sdk.response.search_manifest.ExtCustomerInformationDetail;

/**
 * Lists the customers a manifest search found: name and address per row. A tap hands the customer
 * to the listener.
 */
public class ManifestResultsAdapter extends RecyclerView.Adapter<ManifestResultsAdapter.CustomerViewHolder> {

    public interface CustomerClickListener {
        /**
         * The empty default body lets a listener implement nothing, and taps are then ignored.
         */
        default void onCustomerClick(ExtCustomerInformationDetail customer) {
        }
    }

    public final Context context;
    public final TurboServiceLauncher launcher;
    /**
     * Stays null until results are assigned; getItemCount then reports 0, so an empty list shows
     * instead of a failure.
     */
    public ExtCustomerInformationDetail[] customers;
    public CustomerClickListener listener;

    public ManifestResultsAdapter(Context context, TurboServiceLauncher launcher) {
        this.context = context;
        this.launcher = launcher;
    }

    @Override
    public CustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomerViewHolder(LayoutInflater.from(context).inflate(R.layout.customer_search_result_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomerViewHolder holder, int position) {
        // The final local fixes the customer for this bind, so the click handler reports the
        // customer now at this position even when the holder is later reused for another one.
        final ExtCustomerInformationDetail customer = customers[position];
        holder.name.setText(CustomerFormatter.formatDisplayName(context, customer, true));
        holder.address.setText(CustomerFormatter.formatAddressHtml(context, customer, true));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still gets taps; with
                // none set a tap does nothing.
                if (listener != null) {
                    listener.onCustomerClick(customer);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return customers == null ? 0 : customers.length;
    }

    public static class CustomerViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView address;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.result_label);
            address = (TextView) itemView.findViewById(R.id.result_value);
        }
    }
}

/*
 * Binds a list of package items to check-box rows in a RecyclerView. Each row's checked state and
 * title colour come from whether the item's option code is in selectedOptionCodes. Every bind
 * installs a fresh PackageCheckListener carrying this adapter, the item and the holder, which is
 * how toggles leave the row. This class itself only reads selectedOptionCodes.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gm.dsa.rest.sdk.response.PackagesAsOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The packages a model offers, one check box each; checked rows are the selected option codes.
 */
public class PackageOptionsAdapter extends RecyclerView.Adapter<PackageOptionsAdapter.ViewHolder> {

    public interface OnPackageToggledListener {
        /**
         * setSelected is the new checked state of the box for item.
         */
        void onPackageToggled(boolean setSelected, PackagesAsOptions.PackageDataItem item);
    }

    public final List<PackagesAsOptions.PackageDataItem> items;
    /**
     * May be null, in which case every row binds as unchecked.
     */
    public ArrayList<String> selectedOptionCodes;
    public final Context context;
    public final OnPackageToggledListener checkListener;
    public final int displayMode;
    public final int selectedTextColor;

    public PackageOptionsAdapter(List<PackagesAsOptions.PackageDataItem> items, ArrayList<String> selectedOptionCodes,
                                 Context context, OnPackageToggledListener checkListener, int displayMode) {
        this.items = items;
        this.selectedOptionCodes = selectedOptionCodes;
        this.context = context;
        this.checkListener = checkListener;
        this.displayMode = displayMode;
        // Read once here, so a theme change after construction does not recolour selected titles.
        this.selectedTextColor = ParcelReader.getThemeColor(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.package_option_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PackagesAsOptions.PackageDataItem item = items.get(position);
        boolean selected = selectedOptionCodes != null && selectedOptionCodes.contains(item.optionCode);
        // A null description falls back to the raw option code; otherwise the description is
        // parsed as HTML so its markup renders instead of showing as text.
        holder.titleView.setText(item.description == null ? item.optionCode : Html.fromHtml(item.description));
        holder.titleView.setTextColor(selected ? selectedTextColor
                : ContextCompat.getColor(context, ColorResources2.appTextColor));
        // The old listener is removed first, because setChecked on a recycled holder would
        // otherwise fire the previous row's listener with this row's state.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selected);
        // Attached only after the state is set, so binding itself triggers no toggle callback.
        holder.checkBox.setOnCheckedChangeListener(new PackageCheckListener(this, item, holder));
    }

    @Override
    public int getItemCount() {
        // A null item list shows zero rows.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(ViewIds5.options_checkbox);
            titleView = (TextView) itemView.findViewById(ViewIds5.package_title);
        }
    }
}

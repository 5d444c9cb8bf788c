/*
 * Keeps a package options adapter's list of selected option codes in step with one row's checkbox,
 * and recolours that row's title.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.widget.CompoundButton;

import com.gm.dsa.rest.sdk.response.PackagesAsOptions;

import java.util.ArrayList;

public class PackageCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final PackageOptionsAdapter.ViewHolder viewHolder;

    public final PackagesAsOptions.PackageDataItem item;

    public final PackageOptionsAdapter adapter;

    public PackageCheckListener(PackageOptionsAdapter adapter, PackagesAsOptions.PackageDataItem item, PackageOptionsAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        viewHolder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The adapter's callback is told first, before the code list changes.
        adapter.checkListener.onPackageToggled(isChecked, item);
        if (isChecked) {
            // The list is created lazily on the first check.
            if (adapter.selectedOptionCodes == null) {
                adapter.selectedOptionCodes = new ArrayList<>();
            }
            adapter.selectedOptionCodes.add(item.optionCode);
            // Checked rows use the adapter's selectedTextColor.
            viewHolder.titleView.setTextColor(adapter.selectedTextColor);
        } else {
            ArrayList<String> codes = adapter.selectedOptionCodes;
            // Codes are matched ignoring case, and an absent or empty list leaves nothing to
            // remove; unchecking still resets the title to the app text colour.
            if (codes != null && !codes.isEmpty()) {
                for (int i = 0; i < adapter.selectedOptionCodes.size(); i++) {
                    if (adapter.selectedOptionCodes.get(i).equalsIgnoreCase(item.optionCode)) {
                        adapter.selectedOptionCodes.remove(i);
                    }
                }
            }
            viewHolder.titleView.setTextColor(ContextCompat.getColor(adapter.context, ColorResources2.appTextColor));
        }
    }
}

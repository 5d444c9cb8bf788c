/*
 * Handles a tap on the model-year list by updating the fragment's state and views, then telling
 * its presenter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;

public class ModelYearItemClickListener implements AdapterView.OnItemClickListener
{
    public final ModelsOverviewFragment host;

    public ModelYearItemClickListener(ModelsOverviewFragment host)
    {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        view.setSelected(true);
        this.host.selectedYearPosition = position;
        // The adapter's items must be Strings, because the item at the tapped position is cast
        // directly.
        String str = (String) parent.getItemAtPosition(position);
        // The presenter stores the selected year before onYearSelected is called below, and the
        // analytics event is sent last.
        this.host.presenter.setSelectedYear(str);
        this.host.yearSpinnerText.setText(str);
        this.host.yearList.setVisibility(View.GONE); // a chosen year closes the list
        this.host.presenter.onYearSelected(str);
        this.host.presenter.trackAnalyticEvent(DSALogEntry.EventAction.ModelYearSelection);
    }
}

package unnamed;

import android.content.Context;

/**
 * The share dialog's attachment data for a vehicle: its title is the mail's subject and its VIN
 * line the summary. With no vehicle there is neither.
 */
public class ShareDataFormatFragment extends ShareDataSource {
    public CategoryType category;
    public VehicleDetails data;

    public static ShareDataFormatFragment newInstance(CategoryType category, VehicleDetails data) {
        ShareDataFormatFragment fragment = new ShareDataFormatFragment();
        fragment.category = category;
        fragment.data = data;
        return fragment;
    }

    @Override
    public String getSubject() {
        return data == null ? "" : data.title;
    }

    @Override
    public String getSummaryHtml(Context context) {
        return data == null ? null : data.vinHtml;
    }
}

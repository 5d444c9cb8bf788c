/*
 * On click, turns the stored HTML body into plain text and shows it under the title in a dialog.
 * The dialog has a single button labelled with the common OK string and no listener on it.
 */
package unnamed;

import android.text.Html;
import android.view.View;

/**
 * Shows a pricing line's details (its title and body) in a dialog.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final PricingDetailsAdapter adapter;
    public final String title;
    public final String body;

    public ConfirmClickListener(PricingDetailsAdapter adapter, String title, String body) {
        this.adapter = adapter;
        this.title = title;
        this.body = body;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.createSimpleDialog(view.getContext(), title, Html.fromHtml(body).toString(),
                view.getContext().getString(StringResources3.common_ok)).show();
    }
}

/*
 * Shows one TutorialItem as a vertical stack of text views in the order heading, title, body,
 * hint, and reports that same item as its page info for analytics.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tutorial page with one step: its heading, title and body texts.
 */
public class TutorialSingleFragment extends TutorialPage {
    public TutorialItem item;

    @Override
    public TutorialItem createPresenter() {
        return item;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(getActivity());
        view.setOrientation(LinearLayout.VERTICAL);
        for (int res : new int[]{item.headingRes, item.titleRes, item.bodyRes, item.hintRes}) {
            // Ids of 0 or below mean the text is absent, so that view is skipped; an item with
            // only a body gives a page of one line.
            if (res > 0) {
                TextView text = new TextView(getActivity());
                text.setText(res);
                view.addView(text);
            }
        }
        return view;
    }
}

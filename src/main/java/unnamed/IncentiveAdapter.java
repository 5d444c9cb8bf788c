package unnamed;

import android.view.View;

/**
 * Selection hook of an incentives list: an incentive's listener holds the row whose selection
 * indicator shows whether the incentive is selected.
 */
public class IncentiveAdapter {

    /**
     * Holds only the row's selection indicator view.
     */
    public static class Holder {
        public final View selectionIndicator;

        public Holder(View selectionIndicator) {
            this.selectionIndicator = selectionIndicator;
        }
    }

    public static class SelectionListener implements Incentive.OnSelectionChangeListener {
        public final Holder holder;

        public SelectionListener(Holder holder) {
            this.holder = holder;
        }
    }
}

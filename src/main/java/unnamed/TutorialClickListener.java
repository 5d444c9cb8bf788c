package unnamed;

import android.view.View;

/**
 * Reports the tutorial of a row to the adapter's listener when its view button is clicked.
 */
public class TutorialClickListener implements View.OnClickListener {
    public final TutorialAdapter adapter;
    public final TutorialEntry tutorial;

    public TutorialClickListener(TutorialAdapter adapter, TutorialEntry tutorial) {
        this.adapter = adapter;
        this.tutorial = tutorial;
    }

    @Override
    public void onClick(View view) {
        // The tutorial is fixed when the row is bound; the adapter's listener is read at click
        // time.
        adapter.listener.onItemClick(tutorial);
    }
}

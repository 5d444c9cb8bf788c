/*
 * Abstract RelativeLayout base whose subclasses must return an AnalyticItem (a label plus a list
 * of integer indexes); getFeedbackIndex returns -1 unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * View that supplies an analytics item describing its content.
 */
public abstract class AnalyticsItemView extends RelativeLayout {

    public class AnalyticItem {
        public String label;
        public ArrayList<Integer> indexes;
    }

    public AnalyticsItemView(Context context) {
        super(context);
    }
    public abstract AnalyticItem getAnalyticItem();

    public int getFeedbackIndex(){
        return -1;
    }

}

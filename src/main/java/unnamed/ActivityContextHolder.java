package unnamed;

import android.content.Context;

/**
 * Pairs an InsightFragment with a Context.
 */
public class ActivityContextHolder {
    public final InsightFragment owner;
    public final Context context;

    public ActivityContextHolder(InsightFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }
}

package unnamed;

import android.content.Context;

/**
 * Pairs a screen fragment with a Context.
 */
public class ActivityContextHolder {
    public final BaseFragment owner;
    public final Context context;

    public ActivityContextHolder(BaseFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }
}

/*
 * Keeps a HomeActivity and the same object typed as a plain Context.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.activity.HomeActivity;

public class HomeActivityHolder {

    public final HomeActivity activity;
    public Context context;

    public HomeActivityHolder(HomeActivity activity) {
        this.activity = activity;
        this.context = activity;
    }
}

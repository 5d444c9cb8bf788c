/*
 * Bundles the locate-vehicle fragment, used as a listener, with a Context.
 */
package unnamed;

import android.content.Context;

public class LocateFilterContext {

  public final LocateVehicleFragment listener;
  public Context context;

  public LocateFilterContext(final LocateVehicleFragment listener, Context context,
                             final ContextModule userContext) {

    this.listener = listener;
    this.context = context;
  }
}

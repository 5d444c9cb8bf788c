/*
 * Keeps only the fragment passed in; the context and module arguments are not stored.
 */
package unnamed;

import android.content.Context;

public class ResourceHolder {
	public final CustomerSearchAdvancedFragment loader;

	public ResourceHolder(CustomerSearchAdvancedFragment customerSearchAdvancedFragment, Context context, ContextModule contextModule) {
		this.loader = customerSearchAdvancedFragment;
	}
}

/*
 * Dagger factory that returns the module's LegalAgreementFragment, throwing with Dagger's non-null
 * message when that value is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvider3 implements Factory {
	public final ProvidesModule module;

	public ModuleProvider3(ProvidesModule module) {
		this.module = module;
	}

	@Override
	public Object get() {
		LegalAgreementFragment object = module.value;
		Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
		return object;
	}
}

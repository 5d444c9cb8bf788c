package unnamed;

import android.os.IInterface;

/** Binder interface com.google.android.gms.flags.IFlagProvider, as FlagProviderProxy names it. */
public interface FlagProvider extends IInterface {
}

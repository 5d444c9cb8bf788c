package unnamed;

import android.os.IInterface;

/** Binder interface com.google.android.gms.dynamite.IDynamiteLoader, as DynamiteLoaderProxy names it. */
public interface DynamiteLoader extends IInterface {
}

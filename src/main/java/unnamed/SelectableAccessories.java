/*
 * Accessories record extended with a mutable selected flag.
 */
package unnamed;

import com.gm.dsa.rest.sdk.dao.Accessories;

public class SelectableAccessories extends Accessories {
    public boolean selected;
}

package unnamed;

import java.util.ArrayList;

/**
 * Opens the gallery on the invoice image that was tapped.
 */
public class InteriorImageClickListener extends ExteriorImageClickListener {
    /**
     * Adds nothing to ExteriorImageClickListener; only the name differs.
     */
    public InteriorImageClickListener(InvoiceFragment fragment, ArrayList<String> images) {
        super(fragment, images);
    }
}

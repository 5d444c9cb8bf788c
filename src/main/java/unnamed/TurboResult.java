/*
 * Holds two ids and three lists as a value whose lists are read-only views over the ones passed
 * in.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class TurboResult {

    public final int primaryId;
    public final int secondaryId;
    public final List<Representation> segments;
    public final List<TurboItem> primaryItems;
    public final List<TurboItem> secondaryItems;

    public TurboResult(int primaryId, int secondaryId, List<Representation> segments, List<TurboItem> primaryItems, List<TurboItem> secondaryItems) {
        super();
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        // Unlike the item lists, segments has no null fallback, so a null argument makes
        // unmodifiableList throw NullPointerException.
        this.segments = Collections.unmodifiableList(segments);
        // A null item list becomes the shared empty list; otherwise later changes to the caller's
        // list still show through the view.
        this.primaryItems = primaryItems == null ? Collections.<TurboItem> emptyList() : Collections
                .unmodifiableList(primaryItems);
        this.secondaryItems = secondaryItems == null ? Collections.<TurboItem> emptyList() : Collections
                .unmodifiableList(secondaryItems);
    }
}

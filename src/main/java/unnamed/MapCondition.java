package unnamed;

import java.util.Map;

/** A condition over one or more records given as maps. */
public abstract class MapCondition {
    /**
     * Takes any number of maps, including none; each subclass decides what an empty call means.
     */
    public abstract boolean isValid(Map<String, Object>... maps);
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One row of a specification table: values[0] is the row title, the rest one cell per column. */
public class SpecificationRow {
    /**
     * New rows start empty, so values[0] exists only once it is added.
     */
    public List<String> values = new ArrayList<>();
    public int backgroundColor;
    public boolean isHeader;
    public boolean isMerged;
}

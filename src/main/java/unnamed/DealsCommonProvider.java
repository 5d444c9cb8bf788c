/*
 * Single-method contract that supplies a list of deal summaries to callers.
 */
package unnamed;

import java.util.ArrayList;

public interface DealsCommonProvider {
    ArrayList<DealSummary> getDealsCommon();
}

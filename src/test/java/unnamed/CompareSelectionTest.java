/*
 * Checks NumberBoxManager's compare selection on five shown number boxes, with action mode always
 * on. Selection is refused past the maximum, reopens after a deselect, and selectedQueue keeps
 * selection order. With evictOldest set, toggling index 1 at the limit returns false, removes the
 * oldest entry 0, and does not add 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The compare selection limits: between action_mode_count_min and _max vehicles, in selection order. */
@RunWith(RobolectricTestRunner.class)
public class CompareSelectionTest {

    @Test
    public void selectionStopsAtTheMaximumUntilOneIsDeselected() {
        Context context = RuntimeEnvironment.getApplication();
        // The view reports action mode as always on and ignores requests to change it.
        NumberBoxManager manager = new NumberBoxManager(context, new SelectableView() {
            public void setActionMode(boolean enabled) {
            }

            public boolean isActionMode() {
                return true;
            }
        });
        assertEquals(2, manager.minCount);
        assertEquals(4, manager.maxCount);
        // Boxes 0 to 4 are shown before any selection is made.
        for (int i = 0; i < 5; i++) {
            manager.showNumberBox(i, new FrameLayout(context));
        }
        for (int i = 0; i < 4; i++) {
            assertTrue(manager.toggleSelection(i));
        }
        // A fifth selection at the maximum of four returns false and leaves the queue unchanged.
        assertFalse(manager.toggleSelection(4));
        assertEquals(Arrays.asList(0, 1, 2, 3), manager.selectedQueue);

        // Toggling index 1, which is selected, deselects it and returns true, freeing a slot for
        // index 4.
        assertTrue(manager.toggleSelection(1));
        assertTrue(manager.toggleSelection(4));
        // Index 4 joins at the end and the rest keep their order.
        assertEquals(Arrays.asList(0, 2, 3, 4), manager.selectedQueue);

        manager.evictOldest = true;
        assertFalse(manager.toggleSelection(1));
        assertEquals(Arrays.asList(2, 3, 4), manager.selectedQueue);
    }
}

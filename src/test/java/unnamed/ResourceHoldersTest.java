/*
 * Inflates the tow lookup layout and checks that the view its screen looks up by a ViewIds
 * constant is a TextView there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceHoldersTest {

    @Test
    public void holderLayoutHasTheViewsItsScreenLooksUpByPackedId() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(LayoutResources.tow_lookup, null);
        assertTrue(root.findViewById(ViewIds.towingCapacityId) instanceof TextView);
        // The holder's no-data id must equal the generated R id, or a lookup by it finds nothing.
        assertEquals(R.id.noDataLayoutId, ViewIds.noDataLayoutId);
    }
}

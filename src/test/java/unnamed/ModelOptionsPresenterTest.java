/*
 * Drives the options presenter with a stored selection, a fake view that records its calls and a
 * response holding three options. It checks that a search lists only matching options not yet
 * chosen, that ticking one moves it into the selection, and that save writes the chosen codes
 * through the preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.gm.dsa.core.sdk.event.ModelOptionsSuccessEvent;
import com.gm.dsa.rest.sdk.dao.ModelOption;
import com.gm.dsa.rest.sdk.response.ModelOptionResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ModelOptionsPresenterTest {

    static ModelOption option(String code, String name) {
        ModelOption o = new ModelOption();
        o.optionCode = code;
        o.primaryName = name;
        return o;
    }

    @Test
    public void searchNarrowsUnselectedOptionsAndSaveStoresSelectedCodes() {
        // Z71 starts out chosen, so it counts towards the selected total and is kept out of the
        // searchable list.
        final ModelDetailsNavSelections sel = new ModelDetailsNavSelections();
        sel.optionCodes = Arrays.asList("Z71");
        final ModelDetailsNavSelections[] saved = new ModelDetailsNavSelections[1];
        // The overrides hand the presenter sel and capture what save writes into saved[0].
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication()) {
            @Override public ModelDetailsNavSelections getModelDetailsNavSelections() { return sel; }
            @Override public void setModelDetailsNavSelections(ModelDetailsNavSelections s) { saved[0] = s; }
        };
        // The view records the last arguments of each call.
        final Map<String, Object> last = new HashMap<>();
        // Each call to the view stores its first argument under the method name, replacing the
        // previous call's; a call without arguments stores null.
        ModelOptionsPresenter.OptionsView view = (ModelOptionsPresenter.OptionsView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ModelOptionsPresenter.OptionsView.class},
                (proxy, method, args) -> last.put(method.getName(), args == null ? null : args[0]));
        ModelOptionsPresenter presenter = new ModelOptionsPresenter(view, RuntimeEnvironment.getApplication(),
                new AppEventBus(), null, null, new Vehicle(), prefs);

        ModelOptionResponse response = new ModelOptionResponse();
        response.data = Arrays.asList(option("Z71", "Off-road package"), option("KC4", "Cooling package"),
                option("UQA", "Bose audio"));
        presenter.onEvent(new ModelOptionsSuccessEvent(response));
        // "Off-road package" and "Cooling package" both match and "Bose audio" does not; Z71 is
        // already chosen, so only KC4 is listed while the count stays at 1.
        presenter.onSearchTextChanged("package");

        List<?> available = (List<?>) last.get("updateSelectedOptions");
        assertEquals(1, available.size());
        assertEquals("KC4", ((ModelOption) available.get(0)).optionCode);
        assertEquals(1, last.get("setSelectedCount"));

        // Ticking KC4 raises the count to 2 and empties the list, because its only entry is now
        // chosen.
        presenter.toggleOption((ModelOption) available.get(0), true);
        assertEquals(2, last.get("setSelectedCount"));
        assertEquals(0, ((List<?>) last.get("updateSelectedOptions")).size());
        presenter.save();
        // The stored code comes first, then the newly ticked one.
        assertEquals(Arrays.asList("Z71", "KC4"), saved[0].optionCodes);
    }
}

/*
 * Drives three presenters whose views are dynamic proxies. Each proxy records the name of every
 * view call in calls and its first argument in args at the same index, so
 * args.get(calls.indexOf(name)) gives what that view method received. The preferences return a new
 * SessionInfo and the US locale. Each test registers or starts a presenter, posts success events
 * on the bus, and checks the view calls that follow.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.gm.dsa.core.sdk.event.AccessoriesSuccessEvent;
import com.gm.dsa.core.sdk.event.BuyPowerCardSuccessEvent;
import com.gm.dsa.core.sdk.event.ModelCapacitiesSuccessEvent;
import com.gm.dsa.core.sdk.event.ModelDimensionSuccessEvent;
import com.gm.dsa.core.sdk.event.ModelSpecificationSuccessEvent;
import com.gm.dsa.core.sdk.event.TrimSpecsSuccessEvent;
import com.gm.dsa.rest.sdk.dao.Accessories;
import com.gm.dsa.rest.sdk.response.AccessoriesResponse;
import com.gm.dsa.rest.sdk.response.BuyPowerCardResponse;
import com.gm.dsa.rest.sdk.response.ModelCapacitiesResponse;
import com.gm.dsa.rest.sdk.response.ModelDimensionsResponse;
import com.gm.dsa.rest.sdk.response.ModelSpecificationsResponse;
import com.gm.dsa.rest.sdk.response.TrimSpecsResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Rules of the BuyPower card, accessories and specifications presenters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonScreens2RulesTest {
    /**
     * calls and args always grow together, so one index points to a method name and its argument.
     */
    final List<String> calls = new ArrayList<>();
    final List<Object> args = new ArrayList<>();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final EventBus bus = new EventBus();
    /**
     * Only the current user and the locale are overridden; everything else is the real
     * AppPreferences.
     */
    final AppPreferences preferences = new AppPreferences(activity) {
        @Override public SessionInfo getCurrentUser() { return new SessionInfo(); }
        @Override public Locale getSelectedLocale() { return Locale.US; }
    };

    <T> T view(Class<T> type) {
        // The proxy records the name, then the first argument or null when there are none. It
        // returns "" for String results and null otherwise, so any view method with a primitive
        // result would make the proxy throw NullPointerException.
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, (proxy, method, a) -> {
            calls.add(method.getName());
            args.add(a == null ? null : a[0]);
            return method.getReturnType() == String.class ? "" : null;
        }));
    }

    @Test
    public void buyPowerErrorCodeShowsItsMessageAndEmptyFormDisablesClearAll() {
        BuyPowerCardPresenter presenter = new BuyPowerCardPresenter(activity, view(BuyPowerCardPresenter.BuyPowerCardView.class),
                preferences, bus, new TurboServiceLauncher(activity));
        bus.register(presenter);
        BuyPowerCardResponse response = new BuyPowerCardResponse();
        // ResponseMessage is an inner class, so it needs the response as its enclosing instance.
        response.responseMessage = new BuyPowerCardResponse.ResponseMessage[] {response.new ResponseMessage()};
        // Response code -101031 is expected to map to the noCardmemberFound message.
        response.responseMessage[0].responseCode = -101031;
        bus.post(new BuyPowerCardSuccessEvent(response));
        assertEquals(activity.getString(StringResources.turbo_buyPowerCard_noCardmemberFound), args.get(calls.indexOf("showMessage")));
        // With all four form fields empty, the last view call must be inActiveClearAll.
        presenter.updateClearAllState("", "", "", "");
        assertEquals("inActiveClearAll", calls.get(calls.size() - 1));
    }

    /**
     * Builds an accessory that has only a name and a category.
     */
    static Accessories accessory(String name, String category) {
        Accessories accessory = new Accessories();
        accessory.name = name;
        accessory.category = category;
        return accessory;
    }

    @Test
    public void accessoriesAreOfferedByCategory() {
        AccessoriesPresenter presenter = new AccessoriesPresenter(activity, view(AccessoriesPresenter.AccessoriesView.class),
                preferences, bus, new TurboServiceLauncher(activity));
        bus.register(presenter);
        AccessoriesResponse response = new AccessoriesResponse();
        // Two of the three accessories are Interior and one is Exterior.
        response.data = Arrays.asList(accessory("Mat", "Interior"), accessory("Rack", "Exterior"), accessory("Liner", "Interior"));
        bus.post(new AccessoriesSuccessEvent(response));
        // The category list starts with the "all" label, followed by each category once, in order
        // of first appearance.
        assertEquals(Arrays.asList(activity.getString(StringResources.turbo_accessories_all), "Interior", "Exterior"),
                args.get(calls.indexOf("showCategories")));
        // lastIndexOf takes the most recent list, which at first holds all three accessories.
        assertEquals(3, ((List<?>) args.get(calls.lastIndexOf("showAccessoryList"))).size());
        // Index 1 in [all, Interior, Exterior] is Interior, so Mat and Liner are shown, in their
        // original order.
        presenter.selectCategory(1);
        List<?> shown = (List<?>) args.get(calls.lastIndexOf("showAccessoryList"));
        assertEquals(Arrays.asList(response.data.get(0), response.data.get(2)), shown);
    }

    @Test
    public void specificationsTabIsHiddenWhenTheModelHasNoSpecifications() {
        Vehicle vehicle = new Vehicle();
        vehicle.modelYear = "2019";
        vehicle.division = "chevrolet";
        vehicle.bodyStyle = "Silverado";
        // The model year, division and body style feed the title "2019 Chevrolet Silverado", with
        // the division capitalised.
        preferences.selectedVehicle = vehicle;
        SpecificationPresenter presenter = new SpecificationPresenter(activity, view(SpecificationPresenter.SpecificationView.class),
                preferences, bus, new DetailsModule(activity), null);
        // onStart is expected to call setTitle and then showLoading.
        presenter.onStart();
        bus.post(new TrimSpecsSuccessEvent(new TrimSpecsResponse()));
        bus.post(new ModelSpecificationSuccessEvent(new ModelSpecificationsResponse()));
        bus.post(new ModelCapacitiesSuccessEvent(new ModelCapacitiesResponse()));
        // After three of the four specification answers, loading must still be showing.
        assertEquals(-1, calls.indexOf("hideLoading"));
        bus.post(new ModelDimensionSuccessEvent(new ModelDimensionsResponse()));
        // The fourth, also empty, answer hides the first tab and then the loading indicator, and
        // no other view call is made.
        assertEquals(Arrays.asList("setTitle", "showLoading", "hideFirstTab", "hideLoading"), calls);
        // args at index 0 holds setTitle's argument.
        assertEquals("2019 Chevrolet Silverado", args.get(0));
    }
}

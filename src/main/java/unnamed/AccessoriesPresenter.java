/*
 * Between onResume and onPause the presenter is registered on the event bus, which is when it
 * receives the accessories events. loadAccessories builds a request from the selected or cached
 * vehicle, the current user's cookie and the selected locale, shows the loading state and sends
 * it. On success it keeps the list, builds the category list with the localized all label first,
 * shows it and selects position 0; on failure it shows the empty state. selectCategory filters the
 * kept list without a new request.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.event.AccessoriesFailEvent;
import com.gm.dsa.core.sdk.event.AccessoriesSuccessEvent;
import com.gm.dsa.rest.sdk.dao.Accessories;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.request.AccessoriesRequest;
import com.gm.dsa.rest.sdk.response.AccessoriesResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter of the accessories screen: requests the selected model's accessories, offers their
 * categories (the first one is "all") and shows the accessories of the chosen category.
 */
public class AccessoriesPresenter extends BasePresenter {

    public interface AccessoriesView {
        void showCategories(List<String> categories);

        void showAccessories(List<SelectableAccessories> accessories);

        void showAccessoryList(List<Accessories> accessories);

        void showLoading();

        void hideLoading();

        void showEmptyState();

        void hideEmptyState();
    }

    public final Context context;
    public final AccessoriesView view;
    public final TurboServiceLauncher requester;
    /**
     * Last list from a success event; empty before the first one.
     */
    public List<Accessories> accessories = new ArrayList<>();
    /**
     * Index 0 is the all label, the rest are distinct category names; selectCategory indexes into
     * it.
     */
    public List<String> categories = new ArrayList<>();

    public AccessoriesPresenter(Context context, AccessoriesView view, AppPreferences turboDatasource,
            EventBus eventBus, TurboServiceLauncher requester) {
        this.context = context;
        this.view = view;
        this.turboDatasource = turboDatasource;
        this.eventBus = eventBus;
        this.requester = requester;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        // Two columns per row.
        return new GridLayoutManager(context, 2);
    }

    /** Requests the accessories of the model the screen was opened on (the selected, else the cached vehicle). */
    public void loadAccessories(HashMap<String, Object> arguments) {
        // The selected vehicle wins; the cached one is the fallback.
        Vehicle vehicle = turboDatasource.selectedVehicle != null ? turboDatasource.selectedVehicle
                : turboDatasource.cachedVehicle;
        AccessoriesRequest request = new AccessoriesRequest();
        request.division = vehicle.division;
        request.bodyStyleCode = vehicle.bodyStyleCode;
        request.modelYear = vehicle.modelYear;
        // The current user's cookie goes with the request.
        request.cookie = turboDatasource.getCurrentUser().getCookie();
        request.countryCode = turboDatasource.getSelectedLocale().getCountry();
        request.languageCode = turboDatasource.getSelectedLocale().getLanguage();
        // Loading is shown before the request is sent; the success event hides it.
        view.showLoading();
        requester.send(TurboRequestType.ACCESSORIES, request);
    }

    /** Position 0 is every accessory; any other position the accessories of that category. */
    public void selectCategory(int position) {
        // Out-of-range positions are ignored, e.g. any position before the first success, while
        // categories is empty.
        if (position < 0 || position >= categories.size()) {
            return;
        }
        List<Accessories> shown = new ArrayList<>();
        for (Accessories accessory : accessories) {
            // A null category never equals a name, so such an accessory shows only under position
            // 0; e.g. position 2 of [all, Interior, Exterior] keeps only the Exterior items.
            if (position == 0 || categories.get(position).equals(accessory.category)) {
                shown.add(accessory);
            }
        }
        view.showAccessoryList(shown);
    }

    @Subscribe
    public void onEvent(AccessoriesSuccessEvent event) {
        view.hideLoading();
        // The response is cast to AccessoriesResponse; null data counts as an empty list.
        List<Accessories> data = ((AccessoriesResponse) event.getResponse()).data;
        accessories = data != null ? data : new ArrayList<Accessories>();
        if (accessories.isEmpty()) {
            view.showEmptyState();
            return;
        }
        view.hideEmptyState();
        categories = new ArrayList<>();
        categories.add(context.getString(StringResources.turbo_accessories_all));
        for (Accessories accessory : accessories) {
            // Empty and repeated names are skipped and first appearance sets the order: categories
            // Interior, "", Exterior, Interior give [all, Interior, Exterior].
            if (!StringUtils.isEmpty(accessory.category) && !categories.contains(accessory.category)) {
                categories.add(accessory.category);
            }
        }
        view.showCategories(categories);
        // Selecting position 0 shows the full list first.
        selectCategory(0);
    }

    @Subscribe
    public void onEvent(AccessoriesFailEvent event) {
        view.showEmptyState();
    }

    public void onResume() {
        // Registering here and unregistering in onPause means a paused screen gets no events and
        // no view updates.
        eventBus.register(this);
        trackAnalytics(DSALogEntry.Event.Accessories);
    }

    public void onPause() {
        eventBus.unregister(this);
    }
}

/*
 * Serves specifications from the shared SpecificationsHolder list to a callback, synchronously and
 * without loading anything itself.
 */
package unnamed;

import com.gm.dsa.rest.sdk.response.Specifications;

import java.util.List;

public class SpecificationsViewModel extends BasePresenter {

    public interface SpecificationsCallback {
        void onLoadStarted();

        void onSpecificationsLoaded(List<Specifications> model);

        void onNoSpecifications();
    }


    public SpecificationsViewModel(AppPreferences turboDatasource) {
        this.turboDatasource = turboDatasource;
    }

    public void loadSpecifications(SpecificationsCallback callback) {
        List<Specifications> specificationsList = SpecificationsHolder.instance.specificationsList;
        // A null or empty list leads only to onNoSpecifications; a non-empty list gets
        // onLoadStarted, then onSpecificationsLoaded with that same list.
        if (specificationsList != null && specificationsList.size() > 0) {
            callback.onLoadStarted();
            callback.onSpecificationsLoaded(specificationsList);
        } else {
            callback.onNoSpecifications();
        }
    }
}

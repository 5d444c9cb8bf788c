/*
 * Serves model dimensions from the shared SpecificationsHolder.instance cache without loading
 * anything itself.
 */
package unnamed;

import com.gm.dsa.rest.sdk.response.ModelDimensions;

import java.util.List;

public class ModelDimensionsPresenter extends BasePresenter
{


    public interface DimensionsCallback
    {
        public abstract void showLoading();

        public abstract void onDimensionsLoaded(List<ModelDimensions> data);

        public abstract void onNoDimensions();
    }


    public ModelDimensionsPresenter(AppPreferences turboDatasource)
    {
        this.turboDatasource=turboDatasource;
    }

    public void loadDimensions(final DimensionsCallback listener)
    {
        List<ModelDimensions> data=SpecificationsHolder.instance.dimensions;
        // Exactly one path runs, synchronously. A non-empty list triggers showLoading and then
        // onDimensionsLoaded with that same list, while null or empty calls only onNoDimensions.
        if(data!=null&&data.size()>0)
        {
            listener.showLoading();
            listener.onDimensionsLoaded(data);
            return;
        }
        listener.onNoDimensions();
    }

    public void onPause()
    {

    }
}

/*
 * Base fragment holding a title, a plugin name supplied by subclasses and a free-form argument
 * map, and turning the toolbar home button into a back-stack pop.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.MenuItem;

import java.util.HashMap;

/**
 * Fragments built on this class carry a title, a plugin name and a free-form argument map. The map
 * starts empty rather than null, so readers can look up keys before setArgument is ever called.
 */
public abstract class PluginFragment extends Fragment {
    /**
     * Starts empty, so subclasses can read it before setting it.
     */
    public String title = "";
    public HashMap<String, Object> getArgument() {
        return argument;
    }

    public void setArgument(HashMap<String, Object> argument) {
        this.argument = argument;
    }

    public abstract  String getPluginName();
    /**
     * Replaced as a whole by setArgument; passing null there makes getArgument return null.
     */
    public HashMap<String,Object>argument = new HashMap<String, Object>();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button always counts as handled, even when nothing is popped, so the
            // activity never gets it. A null back stack is treated as empty, and popping only
            // happens when at least one entry exists.
            case android.R.id.home:

                // getActivity() must be non-null here, so the fragment has to be attached when the
                // menu item arrives.
                android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                int stackCount = fragmentManager.getBackStackEntryCount();


                if ( stackCount > 0) {
                    fragmentManager.popBackStack();
                }
                return true;
        }
        // Every other item goes to the Fragment default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        super.onResume();
    }
}

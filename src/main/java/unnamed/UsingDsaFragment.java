package unnamed;

/**
 * The using-the-app screen (key using_dsa_key): the tutorial topics list of TutorialFragment.
 */
public class UsingDsaFragment extends TutorialFragment {
    @Override
    public String getPluginName() {
        // The full class name serves as the plugin name, so renaming the class changes it.
        return UsingDsaFragment.class.getName();
    }

    @Override
    public void onResume() {
        super.onResume();
        ToolbarHelper.setToolbarTitle(String.format(getString(StringResources.turbo_usingDSA), turboConfiguration.getShortAppName()));
    }
}

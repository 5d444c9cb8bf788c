package unnamed;

/**
 * Module of the BuyPower card screen: supplies the fragment as the presenter's view.
 */
public class BuyPowerCardFragmentModule {
    /**
     * Set once; the view factory reads it on every request.
     */
    public final BuyPowerCardFragment fragment;

    public BuyPowerCardFragmentModule(BuyPowerCardFragment fragment) {
        this.fragment = fragment;
    }
}

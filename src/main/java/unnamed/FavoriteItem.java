package unnamed;

/**
 * A favourite vehicle as the app's earlier versions stored it: division, model year and body style.
 */
public class FavoriteItem {
    /**
     * All three are null until set.
     */
    public String division;
    public String modelYear;
    public String bodyStyle;
}

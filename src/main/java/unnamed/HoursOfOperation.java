package unnamed;

/**
 * The dealership's opening hours, one entry per weekday.
 */
public class HoursOfOperation {
    /**
     * Each weekday is held as a CarSummary; a day that is never set stays null.
     */
    public CarSummary monday;
    public CarSummary tuesday;
    public CarSummary wednesday;
    public CarSummary thursday;
    public CarSummary friday;
    public CarSummary saturday;
    public CarSummary sunday;
}

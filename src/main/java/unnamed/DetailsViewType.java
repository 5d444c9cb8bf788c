package unnamed;

/**
 * Whose view the VIN details, pricing and invoice screens show: the dealer's, the customer's or
 * the GM Family First (employee) one.
 */
public enum DetailsViewType {
    /**
     * A switch over these needs a case for each of the three views.
     */
    DEALERVIEW, CUSTOMERVIEW, FAMILYFIRSTVIEW
}

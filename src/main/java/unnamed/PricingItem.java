package unnamed;

/**
 * One line of the detailed pricing list: its label and amount, the detail's consumer-friendly
 * descriptions (options) and disclaimers (accessories), and for incentives and offers the
 * program's code, expiration, disclosure, id, revision, purchase type and see-dealer flag.
 */
public class PricingItem {
    public String label;
    public String amount;
    public String[] options;
    public String[] accessories;
    public String code;
    public String expirationDate;
    public String[] disclosure;
    public String programId;
    public int revision;
    public String purchaseType;
    public boolean seeDealer;

    /**
     * The short form leaves code, dates, disclosure, programId and purchaseType null, revision 0
     * and seeDealer false.
     */
    public PricingItem(String label, String amount, String[] options, String[] accessories) {
        this.label = label;
        this.amount = amount;
        this.options = options;
        this.accessories = accessories;
    }

    public PricingItem(String label, String amount, String[] options, String[] accessories, String code,
            String expirationDate, String[] disclosure, String programId, int revision, String purchaseType,
            boolean seeDealer) {
        // The long form first sets the four shared fields through the short one.
        this(label, amount, options, accessories);
        this.code = code;
        this.expirationDate = expirationDate;
        this.disclosure = disclosure;
        this.programId = programId;
        this.revision = revision;
        this.purchaseType = purchaseType;
        this.seeDealer = seeDealer;
    }
}

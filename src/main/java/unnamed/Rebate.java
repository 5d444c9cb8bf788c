package unnamed;

/**
 * The rebate of an incentive, kept as parsed JSON: the server sends either a number or an object.
 */
public class Rebate extends JsonElement {
    /**
     * Takes the element in whichever form the server sent it.
     */
    public Rebate(com.google.gson.JsonElement element) {
        super(element);
    }
}

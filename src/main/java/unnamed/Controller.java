package unnamed;

/** The action bar's controller; here only the type of its selected tab. */
public class Controller {

    /**
     * Declares no methods; it serves as a type alone.
     */
    public interface ToggleDelegate {
    }
}

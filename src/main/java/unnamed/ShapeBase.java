package unnamed;

/** Base of the card shadow shapes; the owner it is built for may be null. */
public abstract class ShapeBase {

    public final Object owner;

    /**
     * The owner may be null and is stored as given.
     */
    protected ShapeBase(Object owner) {
        this.owner = owner;
    }
}

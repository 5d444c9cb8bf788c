package unnamed;

/** Posted when a tow option is chosen: the selection and tow code are stored; as a LocateEvent it opens locate for them. */
public class TowLocatedEvent extends LocateEvent {
    /**
     * Plain flag on the event; false until someone sets it.
     */
    public boolean located;
}

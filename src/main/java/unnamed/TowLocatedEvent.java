package unnamed;

/** Posted when a tow option is chosen: the selection and tow code are stored. */
public class TowLocatedEvent {
    public boolean located;
}

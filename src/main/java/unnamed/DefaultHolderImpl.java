package unnamed;

/** The default DefaultHolder. */
public class DefaultHolderImpl implements DefaultHolder {
}

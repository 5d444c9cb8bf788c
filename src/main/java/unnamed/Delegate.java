package unnamed;

/** The object a DelegateHolder keeps. */
public interface Delegate {
}

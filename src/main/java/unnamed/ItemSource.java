package unnamed;

/**
 * Declares no members, so the Observable contract applies unchanged to implementers.
 */
public interface ItemSource extends Observable {
  // Methods are inherited from Observable.
}

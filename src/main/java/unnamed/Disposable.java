package unnamed;

/** A resource or subscription that can be released. */
public interface Disposable {

    /**
     * DisposableHelper calls this on values it replaces or rejects.
     */
    void dispose();
}

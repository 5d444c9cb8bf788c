package unnamed;

/** Says which elements an iteration keeps. */
public interface ElementFilter<E> {

    /**
     * False drops the element from the iteration.
     */
    boolean accepts(E element);
}

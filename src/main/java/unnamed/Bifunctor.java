package unnamed;

/** Marker type of a two-sided value (left and right type); used as a type argument only. */
public interface Bifunctor<L, R> {
}

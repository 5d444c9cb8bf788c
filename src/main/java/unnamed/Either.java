/*
 * Declares a two-parameter type that is both a Bifunctor and Recursive.
 */
package unnamed;

public interface Either<L, R> extends Bifunctor<L,R>, Recursive<Either<Either<L,R>, Bifunctor<?, ?>>> {}

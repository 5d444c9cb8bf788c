/*
 * Chained comparison built from three shared states. START stays in place while every step
 * compares equal; the first unequal step switches to LESS or GREATER, which ignore all later steps
 * and keep their sign. Callers begin from START (ACTIVE is the same object) and read result() at
 * the end.
 */
package unnamed;

/**
 * Compares in steps: each compare() is decided only while all earlier steps were equal;
 * result() is the first non-zero outcome, or 0.
 */
public abstract class ComparisonBuilder {

    public static final ComparisonBuilder START = new ComparisonBuilder() {
        @Override
        @SuppressWarnings("unchecked")
        public ComparisonBuilder compare(Comparable left, Comparable right) {
            // Raw compareTo: a null left operand throws NullPointerException, and operands of
            // mismatched types can throw ClassCastException.
            return classify(left.compareTo(right));
        }

        @Override
        public ComparisonBuilder compare(int left, int right) {
            return classify(Integer.compare(left, right));
        }

        @Override
        public int result() {
            return 0;
        }

        private ComparisonBuilder classify(int result) {
            // Only the sign is kept. A compareTo of 7 gives GREATER, so result() returns 1, not 7.
            // Likewise compare(3, 5).compare("b", "a") stops at LESS and returns -1.
            return result < 0 ? LESS : result > 0 ? GREATER : this;
        }
    };

    public static final ComparisonBuilder ACTIVE = START;

    private static final ComparisonBuilder LESS = new Decided(-1);
    private static final ComparisonBuilder GREATER = new Decided(1);

    public abstract ComparisonBuilder compare(Comparable left, Comparable right);

    public abstract ComparisonBuilder compare(int left, int right);

    public abstract int result();

    private static final class Decided extends ComparisonBuilder {
        private final int result;

        Decided(int result) {
            this.result = result;
        }

        @Override
        public ComparisonBuilder compare(Comparable left, Comparable right) {
            return this;
        }

        @Override
        public ComparisonBuilder compare(int left, int right) {
            return this;
        }

        @Override
        public int result() {
            return result;
        }
    }
}

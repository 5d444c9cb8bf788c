package unnamed;

/**
 * Singleton whose instance is created lazily by {@link Holder}.
 */
public class ValueHolder extends Settings2 {
    /**
     * The instance is built on first use of Holder; Java class initialization makes this
     * thread-safe.
     */
    public static class Holder {
        public static final ValueHolder instance = new ValueHolder();
    }


    private ValueHolder() {

    }

}

/*
 * Reduces a stream to at most one element for a BlockingResultLatch, which must be the downstream
 * since every hand-off casts to it. The observer keeps the first value and fails with
 * IllegalArgumentException on a second. On completion it stores the value, if any, in the latch
 * before counting the latch down, and errors reach the latch the same way. The done flag stops
 * delivery after the first terminal outcome.
 */
package unnamed;

public final class SingleFromPublisher<T> extends BaseSingle<T> {
    public final BaseSingle2<T> source;

    public static final class SingleElementObserver<T> implements Observer<T>, Disposable {
        public final Subscriber<? super T> downstream;
        public Disposable upstream;
        public T value;
        public boolean done;

        public SingleElementObserver(Subscriber<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable s) {
            // A second subscription is rejected by validate. The latch gets a reference back to
            // this observer for cancelling, and if the latch was already cancelled the upstream is
            // cancelled right away.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                BlockingResultLatch latch = (BlockingResultLatch) this.downstream;
                latch.upstream = this;
                if (latch.cancelled) {
                    cancel();
                }
            }

        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                // A stored value means this is the second element, so upstream is cancelled and
                // the latch is released with the error.
                if (this.value != null) {
                    this.done = true;
                    this.upstream.cancel();
                    IllegalArgumentException error = new IllegalArgumentException("Sequence contains more than one element!");
                    BlockingResultLatch latch = (BlockingResultLatch) this.downstream;
                    latch.error = error;
                    latch.countDown();
                } else {
                    this.value = t;
                }

            }
        }

        @Override
        public void onError(Throwable t) {
            if (this.done) {
                // Errors after a terminal outcome go to the global error reporter.
                ComponentBinder.reportError(t);
            } else {
                this.done = true;
                BlockingResultLatch latch = (BlockingResultLatch) this.downstream;
                latch.error = t;
                latch.countDown();
            }
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                T v = this.value;
                // Clears the field so the observer no longer holds the value; an empty stream
                // releases the latch with no value set.
                this.value = null;
                if (v == null) {
                    ((BlockingResultLatch) this.downstream).countDown();
                } else {
                    BlockingResultLatch latch = (BlockingResultLatch) this.downstream;
                    latch.value = v;
                    latch.countDown();
                }

            }
        }

        @Override
        public void cancel() {
            this.upstream.cancel();
        }
    }

    public SingleFromPublisher(BaseSingle2<T> source) {
        this.source = source;
    }
}

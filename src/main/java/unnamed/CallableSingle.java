/*
 * Single-value source that runs a Callable once per subscriber and emits its non-null result
 * followed by completion, or delivers its error; it is also a Callable itself.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableSingle<T> extends BaseSingle2<T> implements Callable<T> {

   public final Callable<? extends T> callable;

   public CallableSingle(final Callable<? extends T> callable) {
      this.callable = callable;
   }

   @Override
   public void subscribeActual(Observer<? super T> observer) {
      final BasicFuseableObserver basicFuseableObserver = new BasicFuseableObserver(observer);
      observer.onSubscribe(basicFuseableObserver);
      // If the subscriber left the state at 4 during onSubscribe, the callable is never run.
      if (basicFuseableObserver.get() == 4) {
         return;
      }

      final Object result;
      try {
         result = callable.call();
         // A null result is turned into an error, so subscribers never receive null.
         ObjectHelper.requireNonNull(result, "Callable returned null");
      } catch (Throwable ex) {
         ComponentBinder.throwIfFatal(ex);
         // An error arriving once the state is 4 goes to the global error handler instead of the
         // observer.
         if (basicFuseableObserver.get() == 4) {
            ComponentBinder.reportError(ex);
         } else {
            observer.onError(ex);
         }
         return;
      }

      int mode = basicFuseableObserver.get();
      if ((mode & (2 | 4 | 16 | 32)) != 0) {
         return;
      }
      // In state 8 the result is also stored in the observer's value field before onNext; any
      // other state not matched above is set to 2.
      if (mode == 8) {
         basicFuseableObserver.value = result;
         basicFuseableObserver.lazySet(16);
      } else {
         basicFuseableObserver.lazySet(2);
      }
      Observer downstream = basicFuseableObserver.downstream;
      downstream.onNext(result);
      // Completion is skipped if onNext moved the state to 4.
      if (basicFuseableObserver.get() != 4) {
         downstream.onComplete();
      }
   }

   /**
    * Calls the callable directly, without the null check used for subscribers.
    */
   @Override
   public T call() throws Exception {
      return callable.call();
   }
}

/*
 * Disposable that holds a Runnable. Consuming the held value runs it, and toString reports
 * disposed when the held reference is null.
 */
package unnamed;

public final class RunnableDisposable extends ReferenceDisposable {

   public static final long serialVersionUID = -8219729196779211169L;

   public RunnableDisposable(Runnable value) {
      super(value);
   }

   @Override
   public void consume(Object value) {
      ((Runnable) value).run();
   }

   @Override
   public String toString() {
      return HtmlBuilder.newStringBuilder("RunnableDisposable(disposed=").append(get() == null).append(", ").append(get()).append(")")
            .toString();
   }
}

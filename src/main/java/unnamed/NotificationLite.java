/*
 * Encodes stream notifications as plain objects. A value stands for itself, the single constant
 * stands for completion, and errors and disposables are wrapped in serializable holders so they
 * are distinct objects rather than plain values.
 */
package unnamed;

import java.io.Serializable;

public enum NotificationLite {
   COMPLETE;

   private NotificationLite() {
   }

   public static Object error(Throwable e) {
      return new ErrorNotification(e);
   }

   public static Object disposable(Disposable disposable) {
      return new DisposableNotification(disposable);
   }

   /**
    * Returns the value unwrapped; only errors and disposables get a holder.
    */
   public static <T> Object next(T value) {
      return value;
   }

   @Override
   public String toString() {
      return "NotificationLite.Complete";
   }

   /**
    * Holds a Disposable so it is stored as its own object type; toString shows the held disposable
    * in brackets.
    */
   public static final class DisposableNotification implements Serializable {

      public static final long serialVersionUID = -7482590109178395495L;
      public final Disposable subscription;

      public DisposableNotification(Disposable subscription) {
         this.subscription = subscription;
      }

      @Override
      public String toString() {
         return HtmlBuilder.newStringBuilder("NotificationLite.Disposable[").append(this.subscription).append("]").toString();
      }
   }

   public static final class ErrorNotification implements Serializable {

      public static final long serialVersionUID = -8759979445933046293L;
      public final Throwable error;

      public ErrorNotification(Throwable error) {
         this.error = error;
      }

      @Override
      public boolean equals(Object other) {
         if (other instanceof NotificationLite.ErrorNotification) {
            NotificationLite.ErrorNotification notification = (NotificationLite.ErrorNotification) other;
            // Two holders are equal when they hold the same Throwable reference or equal
            // Throwables, and two holders of null errors match through the reference check.
            return this.error == notification.error || this.error != null && this.error.equals(notification.error);
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         return this.error.hashCode();
      }

      @Override
      public String toString() {
         return HtmlBuilder.newStringBuilder("NotificationLite.Error[").append(this.error).append("]").toString();
      }
   }
}

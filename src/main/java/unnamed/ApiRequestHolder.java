/*
 * Mutable record pairing an ApiCall with an int state and its result.
 */
package unnamed;

public final class ApiRequestHolder {

   public ApiCall task;
   public int state;
   public ApiResult<?> result;
}

/*
 * Adds nothing to IOException; only its type sets it apart.
 */
package unnamed;

import java.io.IOException;

public final class StorageException extends IOException {


}

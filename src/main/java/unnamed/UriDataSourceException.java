/*
 * A jo0 subclass whose constructor hands only the message to the superclass.
 */
package unnamed;

import android.net.Uri;

public class UriDataSourceException extends jo0 {

    public UriDataSourceException(String message, Uri uri) {
        super(message);
    }
}

/*
 * A checked exception whose message is the one passed to its constructor.
 */
package unnamed;

import android.content.Intent;

public class IntentException extends Exception {
    public IntentException(int resultCode, String message, Intent intent) {
        super(message);
    }
}

package unnamed;

import android.view.KeyEvent;

/**
 * A handler for key events.
 */
public interface KeyEventHandler {
    /**
     * Handles the key event.
     * @param event the key event
     */
    boolean onKeyEvent(KeyEvent event);
}

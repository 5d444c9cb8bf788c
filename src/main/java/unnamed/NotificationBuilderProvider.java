package unnamed;

import android.app.Notification;

/**
 * Gives a style the platform builder it applies to.
 */
public interface NotificationBuilderProvider {
    /**
     * Returns the platform builder that the style writes its settings into.
     */
    Notification.Builder getBuilder();
}

/*
 * Read-only view of a service's state flags and settings, plus binders for its requests, events
 * and headers, and a listener hook.
 */
package unnamed;

import java.util.Map;

public interface ServiceConfig {
void setListener(ConfigListener listener);

 boolean isReady();

 boolean isEnabled();

 boolean isConnected();

 SqlWriter getSettings();

 Binder2<QueryNode> getRequests();

 boolean isClosed();

 StatusInfo getStatus();

 boolean isPaused();

 Binder2<EventNode> getEvents();

 Binder2<Map<QueryParameter<?>, Object>> getHeaders();

 boolean isSecure();
}

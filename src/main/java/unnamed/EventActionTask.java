package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one action hit: the action name and its context data, like {@link PageViewTask} for pages.
 */
public final class EventActionTask implements Runnable {
    public final String actionName;
    public final Map params;

    public EventActionTask(String actionName, Map params) {
        this.actionName = actionName;
        this.params = params;
    }

    @Override
    public void run() {
        HashMap map = new HashMap();
        map.put("pe", "lnk_o");
        // The action name gets a prefix: "Share" is sent as "AMACTION:Share".
        map.put("pev2", "AMACTION:" + actionName);
        // The default page name is sent, not the current screen's.
        map.put("pageName", PageNames.getDefaultPageName());
        StringUtils.sendPageView(params, map, PageNames.getTrackingOptions());
    }
}

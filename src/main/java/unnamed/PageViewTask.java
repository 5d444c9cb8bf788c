/*
 * Sends a page-view event with the given data, putting the page name under "pageName" and falling
 * back to the default page name when it is null or empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PageViewTask implements Runnable {
    public final String pageName;
    public final Map params;

    public PageViewTask(String pageName, Map params) {
        this.pageName = pageName;
        this.params = params;
    }

    @Override
    public void run() {
        String localPageName = pageName;
        Map data = params;
        HashMap map = new HashMap();
        if (localPageName == null || localPageName.length() <= 0) {
            localPageName = PageNames.getDefaultPageName();
        }
        map.put("pageName", localPageName);

        StringUtils.sendPageView(data, map, PageNames.getTrackingOptions());
    }
}

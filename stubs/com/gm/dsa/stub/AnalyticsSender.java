// Stand-in for the analytics tracking server, which can't be had here: records each hit it is given.
package com.gm.dsa.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AnalyticsSender {
    public static final List<Map<Object, Object>> sent = new ArrayList<>();

    public static synchronized void send(Map<Object, Object> hit) {
        sent.add(hit);
    }
}

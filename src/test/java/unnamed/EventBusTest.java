/*
 * Checks that a bus hands each posted event to a registered listener's annotated method when the
 * event fits its parameter type. It also checks that a post from another thread reaches the
 * listener once the main looper has run, and that unregistering stops delivery.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventBusTest {

    static class Listener {
        final List<Object> received = new ArrayList<>();

        /**
         * Only this method is annotated, so it alone should receive events; a String post fits
         * CharSequence, an Integer post does not.
         */
        @Subscribe
        public void onEvent(CharSequence event) {
            received.add(event);
        }

        /**
         * Not annotated: if the bus called it, the marker string would land in the list and the
         * size checks would fail.
         */
        public void onOther(String event) {
            received.add("not a subscriber");
        }
    }

    @Test
    public void deliversToSubscribersOfTheEventTypeUntilUnregistered() throws Exception {
        EventBus bus = new AppEventBus();
        Listener listener = new Listener();
        bus.register(listener);

        bus.post("first");
        // 42 is boxed to an Integer, which is not a CharSequence, so the count stays at 1.
        bus.post(42);
        assertEquals(1, listener.received.size());
        assertEquals("first", listener.received.get(0));

        Thread poster = new Thread(() -> bus.post("from a worker"));
        poster.start();
        poster.join();
        // The worker's event is checked only after the main looper's queued work has run.
        ShadowLooper.idleMainLooper();
        assertEquals("from a worker", listener.received.get(1));

        bus.unregister(listener);
        bus.post("after");
        assertEquals(2, listener.received.size());
    }
}

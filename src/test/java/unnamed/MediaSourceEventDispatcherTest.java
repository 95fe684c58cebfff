/*
 * Checks that each event method of MediaSourceEventDispatcher reaches a listener on the source
 * list, with the window index and period id rewritten. One proxy implements both listener
 * interfaces and logs each method name and argument array. fireAll sends all eleven events, then
 * idles the main looper so the posted calls run. The holder supplies the window offset and the set
 * of active period ids.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaSourceEventDispatcherTest {
    final List<String> names = new ArrayList<>();
    final List<Object[]> args = new ArrayList<>();
    final SourceList list = new SourceList(new Handler(Looper.getMainLooper()));
    final SourceHolder holder = new SourceHolder();
    final MediaSourceEventDispatcher dispatcher = new MediaSourceEventDispatcher(list, holder);
    final LoadInfo info = new LoadInfo();
    final LoadData data = new LoadData();
    final IOException ioError = new IOException();
    final Exception drmError = new Exception();
    final MediaEvent event = new MediaEvent();

    {
        // A single proxy serves both listener interfaces, so one log keeps the order across load
        // and DRM events.
        list.listeners.add(Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {SourceEventListener.class, DrmEventListener.class}, (proxy, method, a) -> {
                    names.add(method.getName());
                    args.add(a);
                    return null;
                }));
        // With first window 3, window index 1 arrives as 4.
        holder.firstWindowIndex = 3;
        // The active set holds a period with sequence number 7. Events for p with 7 are delivered,
        // and events for p with 8 are dropped.
        holder.activePeriodIds.add(new PeriodId("other", 7));
    }

    void fireAll(PeriodId id) {
        dispatcher.onLoadStarted(1, id, info, data, 2);
        dispatcher.onLoadCompleted(1, id, info, data);
        dispatcher.onLoadCanceled(1, id, info, data);
        dispatcher.onLoadError(1, id, info, data, ioError, true);
        dispatcher.onUpstreamDiscarded(1, id, data);
        dispatcher.onDownstreamFormatChanged(1, id, data);
        dispatcher.onDrmSessionAcquired(1, id, 5);
        dispatcher.onDrmKeysLoaded(1, id);
        dispatcher.onDrmKeysRestored(1, id);
        dispatcher.onDrmSessionManagerError(1, id, drmError);
        dispatcher.onMediaEvent(1, id, event);
        // Delivery is posted to the main looper's handler, so nothing arrives until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachEventReachesListenersWithMappedWindowAndPeriod() {
        fireAll(new PeriodId("p", 7));
        assertEquals(Arrays.asList("onLoadStarted", "onLoadCompleted", "onLoadCanceled", "onLoadError",
                "onUpstreamDiscarded", "onDownstreamFormatChanged", "onDrmSessionAcquired", "onDrmKeysLoaded",
                "onDrmKeysRestored", "onDrmSessionManagerError", "onMediaEvent"), names);
        // Arguments after the window index and period id, expected to pass through unchanged in
        // each event, in firing order.
        Object[][] rest = {{info, data, 2}, {info, data}, {info, data}, {info, data, ioError, true}, {data}, {data},
                {5}, {}, {}, {drmError}, {event}};
        for (int i = 0; i < rest.length; i++) {
            Object[] a = args.get(i);
            assertEquals(4, a[0]);
            PeriodId id = (PeriodId) a[1];
            // The delivered period uid pairs the holder's uid with the event's uid p, and the
            // sequence number is kept.
            assertEquals(Pair.create(holder.uid, "p"), id.periodUid);
            assertEquals(7, id.sequenceNumber);
            assertArrayEquals(rest[i], Arrays.copyOfRange(a, 2, a.length));
        }
    }

    @Test
    public void inactivePeriodPostsNothingAndNullIdPassesAsNull() {
        fireAll(new PeriodId("p", 8));
        // A period that is not in the active set posts no events at all.
        assertTrue(names.isEmpty());
        fireAll(null);
        assertEquals(11, names.size());
        for (Object[] a : args) {
            assertEquals(4, a[0]);
            // A null period id is delivered as null, while the window index is still mapped to 4.
            assertNull(a[1]);
        }
    }
}

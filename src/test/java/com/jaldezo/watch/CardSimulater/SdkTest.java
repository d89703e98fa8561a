/*
 * Exercises AuthApi, MessageApi, NotifyApi and ServiceApi directly against BandService. Each test
 * builds its own API object, so each binds a fresh ApiClient, and answer() turns a task into its
 * result by pumping the main looper until the task completes.
 */
package com.jaldezo.watch.CardSimulater;

import static com.jaldezo.watch.CardSimulater.StartApp.NODE_ID;
import static com.jaldezo.watch.CardSimulater.StartApp.connectBand;
import static com.jaldezo.watch.CardSimulater.StartApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.xiaomi.xms.wearable.Status;
import com.xiaomi.xms.wearable.auth.AuthApi;
import com.xiaomi.xms.wearable.auth.Permission;
import com.xiaomi.xms.wearable.message.MessageApi;
import com.xiaomi.xms.wearable.notify.NotifyApi;
import com.xiaomi.xms.wearable.service.ServiceApi;
import com.xiaomi.xms.wearable.tasks.Task;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.BandService;

/** The SDK's calls that the screen doesn't make, against the band stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private BandService band;

  @Before
  public void connect() {
    band = connectBand();
  }

  private static <T> T answer(Task<T> task) throws Exception {
    // Polling isComplete through waitFor keeps the main looper running while the pool thread
    // answers.
    waitFor(task::isComplete);
    return task.getResult();
  }

  @Test
  public void checkPermissionsAnswersEachPermission() throws Exception {
    AuthApi auth = new AuthApi(context);
    Permission[] asked = {Permission.DEVICE_MANAGER};
    // BandService grants nothing at first, so the single answer is false; after the grant the same
    // call answers true.
    assertFalse(answer(auth.checkPermissions(NODE_ID, asked))[0]);
    band.granted.add(Permission.DEVICE_MANAGER);
    assertTrue(answer(auth.checkPermissions(NODE_ID, asked))[0]);
  }

  @Test
  public void removeListenerDetachesItFromTheBand() throws Exception {
    MessageApi messages = new MessageApi(context);
    answer(messages.addListener(NODE_ID, (node, message) -> { }));
    // answer() returning means the task is complete, so BandService already holds the listener.
    assertTrue(band.listeners.containsKey(NODE_ID));
    answer(messages.removeListener(NODE_ID));
    assertFalse(band.listeners.containsKey(NODE_ID));
  }

  @Test
  public void notificationReachesTheBand() throws Exception {
    Status status = answer(new NotifyApi(context).sendNotify(NODE_ID, "Title", "Content"));
    assertEquals(0, status.code);
    // The band records the title and then the content, the order the test passed them, even though
    // SendNotifyCall hands the node id to the service first.
    assertArrayEquals(new String[] {"Title", "Content"}, band.notifications.get(0));
  }

  @Test
  public void failureThatTheBandReportsReachesTheFailureListener() throws Exception {
    // Out of range, BandService fails sendNotify; ApiCall.call stores that exception, and only the
    // failure listener hears of it.
    band.inRange = false;
    AtomicReference<Exception> failure = new AtomicReference<>();
    new NotifyApi(context).sendNotify(NODE_ID, "Title", "Content").addOnFailureListener(failure::set);
    waitFor(() -> failure.get() != null);
    // The message is the band's own and arrives unwrapped, so listeners see exactly what the
    // service threw.
    assertEquals("Node " + NODE_ID + " is not connected", failure.get().getMessage());
  }

  @Test
  public void serviceApiLevelAndConnectionListener() throws Exception {
    band.apiLevel = 3;
    ServiceApi service = new ServiceApi(context);
    AtomicInteger connected = new AtomicInteger();
    service.registerServiceConnectionListener(connected::incrementAndGet);
    // The first listener is registered before the binding settles, and it is told once the binding
    // does settle.
    waitFor(() -> connected.get() == 1);
    // A listener registered once connected is told at once.
    service.registerServiceConnectionListener(connected::incrementAndGet);
    // No waitFor here: the count must already be 2 when registration returns.
    assertEquals(2, connected.get());
    assertEquals(3, (int) answer(service.getServiceApiLevel()));
  }
}

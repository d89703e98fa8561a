/*
 * Drives MainActivity on Robolectric against BandService and LeaderboardServer. Every test gets a
 * fresh LeaderboardServer, most tests connect the band first, and results are read from toasts,
 * the status text, the band's records and the server's lists. Waiting goes through
 * StartApp.waitFor because the SDK and the band answer on other threads.
 */
package com.jaldezo.watch.CardSimulater;

import static com.jaldezo.watch.CardSimulater.StartApp.NODE_ID;
import static com.jaldezo.watch.CardSimulater.StartApp.connectBand;
import static com.jaldezo.watch.CardSimulater.StartApp.launch;
import static com.jaldezo.watch.CardSimulater.StartApp.status;
import static com.jaldezo.watch.CardSimulater.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.xiaomi.xms.wearable.auth.Permission;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.BandService;
import stubs.LeaderboardServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private LeaderboardServer server;
  private BandService band;

  @Before
  public void startLeaderboard() throws Exception {
    server = StartApp.startLeaderboard();
  }

  @After
  public void stopLeaderboard() {
    server.stop();
  }

  /** The app with the band connected and its message listener attached. */
  private MainActivity ready() throws Exception {
    band = connectBand();
    MainActivity activity = launch();
    // The listener appears only after the node lookup and the permission check or request have
    // finished.
    waitFor(() -> band.listeners.containsKey(NODE_ID));
    return activity;
  }

  private static void toast(String text) throws Exception {
    waitFor(() -> ShadowToast.showedToast(text));
  }

  private static void send(MainActivity activity, int leaderboard) {
    // Zero leaves the radio group unchanged, so the send runs without a chosen game.
    if (leaderboard != 0) {
      ((RadioButton) activity.findViewById(leaderboard)).setChecked(true);
    }
    activity.findViewById(R.id.btn_send_message).performClick();
  }

  /**
   * Counts entries across every game's list, so a post shows up whichever game it went to.
   */
  private int posted() {
    int count = 0;
    for (String game : LeaderboardServer.GAMES) {
      count += server.lists.get(game).length();
    }
    return count;
  }

  @Test
  public void startShowsTheScreenAndTheConnectedBand() throws Exception {
    band = connectBand();
    MainActivity activity = launch();
    for (int id : new int[] {R.id.main, R.id.radio_group, R.id.radio_furina, R.id.radio_cardSimulator,
        R.id.radio_fish, R.id.btn_send_message}) {
      assertNotNull(activity.findViewById(id));
    }
    waitFor(() -> status(activity).equals("当前设备状态:已连接"));
  }

  @Test
  public void startWithoutCompanionAppShowsFailure() throws Exception {
    MainActivity activity = launch();
    waitFor(() -> ShadowToast.shownToastCount() > 0);
    // With no service registered the node lookup fails, and its toast starts with this failure
    // prefix.
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to get connected devices: "));
    assertEquals("当前设备状态:未连接", status(activity));
  }

  @Test
  public void permissionIsRequestedThenTheListenerIsAttached() throws Exception {
    ready();
    // BandService starts without the permission, so finding it here shows that the request step
    // ran before the listener was attached.
    assertTrue(band.granted.contains(Permission.DEVICE_MANAGER));
  }

  @Test
  public void grantedPermissionAttachesTheListener() throws Exception {
    band = connectBand();
    // With the permission already granted, the listener is attached without a request.
    band.granted.add(Permission.DEVICE_MANAGER);
    launch();
    waitFor(() -> band.listeners.containsKey(NODE_ID));
  }

  @Test
  public void bandDataIsKeptOnlyWhenItIsJson() throws Exception {
    MainActivity activity = ready();
    band.pressRefresh("{\"score\":7}");
    toast("传输成功");
    // Text that doesn't parse as JSON is refused and the earlier score 7 stays, as the post below
    // proves.
    band.pressRefresh("not json");
    toast("传输失败");
    send(activity, R.id.radio_furina);
    waitFor(() -> posted() == 1);
    assertEquals(7, server.lists.get("furinabetter").getJSONObject(0).getInt("score"));
  }

  @Test
  public void sendingNeedsDataAChoiceAndTheServer() throws Exception {
    MainActivity activity = ready();
    send(activity, 0);
    // No waitFor here: the missing-data toast is shown during the click itself.
    assertEquals("请先按手环上的刷新传输数据", ShadowToast.getTextOfLatestToast());

    band.pressRefresh("{\"score\":1}");
    toast("传输成功");
    send(activity, 0);
    // A post that must not happen can only be checked by waiting a fixed time.
    Thread.sleep(500);
    assertEquals(0, posted());

    // With the server down the request fails and the network-error toast appears.
    server.stop();
    send(activity, R.id.radio_fish);
    toast("网络错误,请检查网络连接");
  }

  @Test
  public void theAnswerGoesBackToTheBand() throws Exception {
    MainActivity activity = ready();
    band.pressRefresh("{\"score\":3}");
    toast("传输成功");
    send(activity, R.id.radio_cardSimulator);
    toast("发送数据成功");
    // After a successful post the band gets pages/lock opened and receives the server's answer,
    // whose list holds the posted score 3.
    assertEquals(List.of("pages/lock"), band.launchedPages);
    JSONObject answer = new JSONObject(band.receivedMessages.get(0));
    assertEquals(3, answer.getJSONArray("list").getJSONObject(0).getInt("score"));
    assertEquals(1, server.lists.get("cardSimulater").length());

    // With the app reported missing, the install check fails and shows the not-installed toast.
    band.appInstalled = false;
    send(activity, R.id.radio_cardSimulator);
    toast("手环未安装小程序！如果已经安装，请尝试重启手环");
  }
}

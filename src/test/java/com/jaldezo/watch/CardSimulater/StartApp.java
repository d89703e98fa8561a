/*
 * Shared wiring for the Robolectric tests, plus a manual start that saves a screenshot.
 * startLeaderboard routes http through LeaderboardServer, connectBand registers BandService for
 * the SDK's bindService, launch creates MainActivity, and waitFor polls while pumping the main
 * looper. connectBand must run before launch, because the SDK binds as its API objects are built
 * and a missing service sends the app down the failure path.
 */
package com.jaldezo.watch.CardSimulater;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.xiaomi.xms.wearable.ApiClient;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.BandService;
import stubs.LeaderboardServer;

/**
 * Starts the app in its host, Robolectric, with the stand-ins of stubs/: mvn test -Dtest=StartApp.
 * The tests reuse its wiring.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  /**
   * The node id that BandService reports and that the tests pass to every node call.
   */
  public static final String NODE_ID = "band-1";

  /** Starts the leaderboard stand-in; the app's http requests go to it through the JVM's proxy settings. */
  public static LeaderboardServer startLeaderboard() throws IOException {
    LeaderboardServer server = new LeaderboardServer();
    // These properties apply to the whole JVM and stay set; each call points them at the newest
    // server's port.
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(server.port()));
    return server;
  }

  /** Registers the band stand-in as the companion app's service that the SDK binds. */
  public static BandService connectBand() {
    BandService band = new BandService(NODE_ID);
    // Any bindService to COMPANION_SERVICE in this application now gets this BandService as its
    // binder.
    shadowOf(RuntimeEnvironment.getApplication())
        .setComponentNameAndServiceForBindService(ApiClient.COMPANION_SERVICE, band);
    return band;
  }

  public static MainActivity launch() {
    // setup() takes the activity through creation, start and resume before returning it.
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /** Runs the main looper until the condition holds, while the SDK's and the band's threads work. */
  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // Gives the condition ten seconds at most, checked every 10 ms.
    long end = System.currentTimeMillis() + 10000;
    while (true) {
      // Idling first runs any main-thread work the other threads posted, so the condition sees its
      // effects.
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("Timed out");
      }
      Thread.sleep(10);
    }
  }

  public static String status(MainActivity activity) {
    return ((TextView) activity.findViewById(R.id.connection_status)).getText().toString();
  }

  @Test
  public void start() throws Exception {
    LeaderboardServer server = startLeaderboard();
    BandService band = connectBand();
    MainActivity activity = launch();
    waitFor(() -> status(activity).equals("当前设备状态:已连接") && band.listeners.containsKey(NODE_ID));
    System.out.println("Status: " + status(activity));
    System.out.println("Toasts: " + ShadowToast.shownToastCount()
        + (ShadowToast.shownToastCount() > 0 ? ", latest: " + ShadowToast.getTextOfLatestToast() : ""));

    View screen = activity.getWindow().getDecorView();
    // NATIVE graphics mode lets the decor view actually draw into the bitmap.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // The path is relative to the working directory.
    try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: target/screenshot.png");
    server.stop();
  }
}

/*
 * Passes the payload unchanged to openApp on the callback's activity. It reads nothing else from
 * the callback, and kind does not change what run does.
 */
package results;

import app.ui.callbacks.ToastCallback;

import org.json.JSONObject;

/**
 * Hands the leaderboard server's answer to the activity, which sends it to the band's app.
 */
public final class JsonResultRunnable implements Runnable {
  public final ToastCallback callback;
  public final int kind;
  public final JSONObject payload;

  public JsonResultRunnable(ToastCallback callback, int kind, JSONObject payload) {
    this.callback = callback;
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final void run() {
    callback.activity.openApp(payload);
  }
}

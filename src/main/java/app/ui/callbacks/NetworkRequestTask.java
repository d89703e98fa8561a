/*
 * Sends body as JSON in a POST to url, reads the reply, parses it as a JSONObject and hands it to
 * the UI thread through JsonResultRunnable with kind 1. Any exception along the way, from opening
 * the connection to parsing, goes to NetworkFailureNotifier instead. Both paths then post an
 * EmptyRunnable, and the connection is disconnected whatever the outcome.
 */
package app.ui.callbacks;

import results.JsonResultRunnable;

import com.jaldezo.watch.CardSimulater.MainActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class NetworkRequestTask implements Runnable {
  public final String url;
  public final JSONObject body;
  public final ToastCallback callback;
  public final MainActivity activity;

  public NetworkRequestTask(String url, JSONObject body, 
          ToastCallback toastCallback, MainActivity mainActivity) {
    this.url = url;
    this.body = body;
    this.callback = toastCallback;
    this.activity = mainActivity;
  }

  @Override
  public final void run() {
    String response = null;
    HttpURLConnection connection = null;

    // Stays -1 if the request fails before a status arrives, and the failure log then shows that
    // value.
    int code = -1;

    try {
      connection = (HttpURLConnection) (new URL(url)).openConnection();

      connection.setRequestMethod("POST");
      connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
      connection.setDoOutput(true);
      // Connecting and reading each wait at most 10 seconds before throwing, which leads to the
      // failure path.
      connection.setConnectTimeout(10000);
      connection.setReadTimeout(10000);

      String requestBody;
      // A null body is sent as an empty request rather than the text null.
      if (body != null) {
        requestBody = body.toString();
      } else {
        requestBody = "";
      }

      try (OutputStream os = connection.getOutputStream()) {
        os.write(requestBody.getBytes(StandardCharsets.UTF_8));
        os.flush();
      }

      code = connection.getResponseCode();

      InputStream stream;

      // Replies outside 2xx are read from the error stream, but their body is still parsed. A 404
      // with a JSON body therefore reaches JsonResultRunnable just like a success.
      if (code >= 200 && code < 300) {
        stream = connection.getInputStream();
      } else {
        stream = connection.getErrorStream();
      }

      StringBuilder sb = new StringBuilder();
      byte[] buffer = new byte[1024];
      int len;

      while ((len = stream.read(buffer)) != -1) {
        sb.append(new String(buffer, 0, len, StandardCharsets.UTF_8));
      }

      stream.close();
      response = sb.toString();

      // A body that is not a JSON object throws here. response already holds the text at this
      // point, so the failure log shows it.
      JSONObject payload = new JSONObject(response);

      activity.runOnUiThread(new JsonResultRunnable(callback, 1, payload));
      activity.runOnUiThread(new EmptyRunnable(callback));
    } catch (Exception e) {
      activity.runOnUiThread(
              new NetworkFailureNotifier(code, response, e, callback)
      );
      activity.runOnUiThread(
              new EmptyRunnable(callback)
      );
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }
}

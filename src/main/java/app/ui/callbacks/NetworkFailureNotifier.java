/*
 * Runnable posted to the UI thread after a failed request. It logs the status code, the raw
 * response and the exception, then shows a network-error toast on the callback's activity.
 */
package app.ui.callbacks;

import android.util.Log;
import android.widget.Toast;

public final class NetworkFailureNotifier implements Runnable {
  public final int code;
  public final String responseBody;
  public final Exception exception;
  public final ToastCallback callback;

  public NetworkFailureNotifier(int code, String responseBody, Exception exception, ToastCallback toastCallback) {
    this.code = code;
    this.responseBody = responseBody;
    this.exception = exception;
    this.callback = toastCallback;
  }

  @Override
  public final void run() {
    // code is -1 and resp is null when the request failed before a status or a body was read.
    Log.e("NetworkUtils", "onFailure: code=" + code + ", resp=" + responseBody, exception);

    // All three branches show the same text, so callback.kind does not change the toast.
    switch (callback.kind) {
      case 0:
        Toast.makeText(callback.activity, "网络错误,请检查网络连接", Toast.LENGTH_SHORT).show();
        break;
      case 1:
        Toast.makeText(callback.activity, "网络错误,请检查网络连接", Toast.LENGTH_SHORT).show();
        break;
      default:
        Toast.makeText(callback.activity, "网络错误,请检查网络连接", Toast.LENGTH_SHORT).show();
        break;
    }
  }
}

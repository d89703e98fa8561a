/*
 * Adapts MainActivity's static handlers to listener interfaces. Window insets go to
 * applyWindowInsets, failures pick a handler by kind, and success passes the result on as Void.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.xiaomi.xms.wearable.tasks.OnFailureListener;
import com.xiaomi.xms.wearable.tasks.OnSuccessListener;
import com.jaldezo.watch.CardSimulater.MainActivity;

public final class ErrorCallbackAdapter implements 
OnFailureListener, OnApplyWindowInsetsListener, OnSuccessListener {
  public final int kind;
  
  public ErrorCallbackAdapter(int kind) {
    this.kind = kind;
  }
  
  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    return MainActivity.applyWindowInsets(view, insets);
  }
  
  @Override
  public void onFailure(Exception exception) {
    // Kind 0 routes to the message-listener failure handler. Any other kind, for example 1, routes
    // to the open-app handler.
    switch (kind) {
      case 0:
        MainActivity.ignoreMessageListenerFailure(exception);
        break;
      default:
        MainActivity.ignoreOpenAppFailure(exception);
        break;
    }
  }

  @Override
  public void onSuccess(Object result) {
    // Void has no instances, so only a null result passes this cast; any other result throws
    // ClassCastException.
    MainActivity.ignoreMessageListenerSuccess((Void) result);
  }
}

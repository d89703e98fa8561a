/*
 * Forwards wearable callbacks to MainActivity, with kind choosing which failure handler runs.
 * Success results and incoming messages are routed the same way for every kind.
 */
package app.ui.callbacks;

import com.xiaomi.xms.wearable.message.OnMessageReceivedListener;
import com.xiaomi.xms.wearable.tasks.OnFailureListener;
import com.xiaomi.xms.wearable.tasks.OnSuccessListener;
import com.jaldezo.watch.CardSimulater.MainActivity;

import java.util.List;

public final class ActivityCallback implements OnSuccessListener, OnFailureListener, 
OnMessageReceivedListener {
  public final int kind;
  public final MainActivity activity;

  public ActivityCallback(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void onFailure(Exception exception) {
    // Only kind 1 maps to openAppFailed. Every other value, for example 0, reports a failed
    // connected-device query.
    switch (kind) {
      case 1:
        activity.openAppFailed(exception);
        break;
      default:
        activity.queryConnectedDevicesFailed(exception);
        break;
    }
  }

  @Override
  public void onMessageReceived(String nodeId, byte[] message) {
    activity.onMessageReceived(nodeId, message);
  }

  @Override
  public void onSuccess(Object result) {
    // The result is cast to List whatever kind is, so a result that is not a List throws
    // ClassCastException.
    activity.onConnectedNodesReceived((List) result);
  }
}

/*
 * Continues the open-app chain by handing one band answer, along with the JSON it carries, to the
 * activity step that kind picks.
 */
package app.ui.callbacks;

import com.xiaomi.xms.wearable.tasks.OnSuccessListener;
import com.jaldezo.watch.CardSimulater.MainActivity;

import org.json.JSONObject;

public final class OpenAppCallback implements OnSuccessListener {
  public final int kind;
  public final MainActivity activity;
  public final JSONObject json;

  public OpenAppCallback(MainActivity activity, JSONObject json, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.json = json;
  }

  @Override
  public final void onSuccess(Object result) {
    // Kind 0 expects a Void result and any other kind a Boolean; another type makes the cast
    // throw.
    switch (kind) {
      case 0:
        // Kind 0 fits only a Task<Void>, such as the one NodeApi.launchWearApp returns.
        activity.sendAfterLaunch(json, (Void) result);
        break;
      default:
        // Any other kind fits a Task<Boolean>, such as the one NodeApi.isWearAppInstalled returns.
        activity.openAppChecked(json, (Boolean) result);
        break;
    }
  }
}

/*
 * Continues start-up once the band says whether DEVICE_MANAGER is granted. It keeps the AuthApi
 * and the node, so a refusal leads to a request to the same band through the same connection.
 */
package app.ui.callbacks;

import com.xiaomi.xms.wearable.auth.AuthApi;
import com.xiaomi.xms.wearable.auth.Permission;
import com.xiaomi.xms.wearable.tasks.OnSuccessListener;
import com.jaldezo.watch.CardSimulater.MainActivity;

/**
 * Once the band answers the permission check: attaches the message listener when granted, else
 * asks the band's user for the permission.
 */
public final class PermissionCheckSuccessCallback implements OnSuccessListener {
  public final int kind;
  public final MainActivity activity;
  public final AuthApi authApi;
  public final String nodeId;

  public PermissionCheckSuccessCallback(MainActivity activity, AuthApi authApi, String nodeId, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.authApi = authApi;
    this.nodeId = nodeId;
  }

  @Override
  public void onSuccess(Object result) {
    // The result must be a non-null Boolean: null fails on unboxing and any other type fails on
    // the cast.
    if ((Boolean) result) {
      activity.attachMessageListener();
    } else {
      // One PermissionCallback object handles both the success and the failure of the request.
      PermissionCallback callback = new PermissionCallback(this);
      authApi.requestPermission(nodeId, Permission.DEVICE_MANAGER)
              .addOnSuccessListener(callback)
              .addOnFailureListener(callback);
    }
  }
}

/*
 * Logs the failure with its stack trace under the tag MainActivity; kind plays no part in it.
 */
package handlers;

import android.util.Log;

import com.xiaomi.xms.wearable.tasks.OnFailureListener;

/**
 * Holds no activity, so a failed permission check is only logged.
 */
public final class PermissionFailureCallback implements OnFailureListener {
  public final int kind;

  public PermissionFailureCallback(int kind) {
    this.kind = kind;
  }

  @Override
  public void onFailure(Exception exception) {
    Log.e("MainActivity", "Failed to check permissions", exception);
  }
}

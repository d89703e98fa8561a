/*
 * Handles the outcome of a permission request for the activity reached through owner. Failure
 * shows a toast with the exception message; success logs the grant and attaches the message
 * listener.
 */
package app.ui.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.xiaomi.xms.wearable.tasks.OnFailureListener;
import com.xiaomi.xms.wearable.tasks.OnSuccessListener;

public final class PermissionCallback implements OnFailureListener, OnSuccessListener {
  public final PermissionCheckSuccessCallback owner;

  public PermissionCallback(PermissionCheckSuccessCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onFailure(Exception exception) {
    Toast.makeText(
            owner.activity, 
            "Failed to request permissions: " + exception.getMessage(), 
            Toast.LENGTH_SHORT
    ).show();
  }
  
  @Override
  public void onSuccess(Object result) {
    Log.d("MainActivity", "Permissions granted");
    owner.activity.attachMessageListener();
  }
}

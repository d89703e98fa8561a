/*
 * Shows a toast for the outcome of sending data: failure adds the exception message, success shows
 * fixed text. kind is not read here; NetworkFailureNotifier reads it when NetworkRequestTask
 * passes this object on.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.xiaomi.xms.wearable.tasks.OnFailureListener;
import com.xiaomi.xms.wearable.tasks.OnSuccessListener;
import com.jaldezo.watch.CardSimulater.MainActivity;

public final class ToastCallback implements 
OnFailureListener, OnSuccessListener {
  public final int kind;
  public final MainActivity activity;
  
  public ToastCallback(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void onFailure(Exception exception) {
    Toast.makeText(activity, "发送数据失败: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onSuccess(Object result) {
    Toast.makeText(activity, "发送数据成功", Toast.LENGTH_SHORT).show();
  }
}

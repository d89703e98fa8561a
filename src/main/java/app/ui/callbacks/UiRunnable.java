/*
 * Reports a transfer result on the activity: kind 0 shows the failure state, and any other kind
 * shows success.
 */
package app.ui.callbacks;

import com.jaldezo.watch.CardSimulater.MainActivity;

/**
 * UI更新回调
 */
public final class UiRunnable implements Runnable {
  public final int kind;
  public final MainActivity activity;

  public UiRunnable(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        activity.showTransferFailed();
        break;
      default:
        activity.showTransferSuccess();
        break;
    }
  }
}

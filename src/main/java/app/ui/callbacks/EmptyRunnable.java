/*
 * A no-op Runnable: the constructor ignores its ToastCallback argument and run does nothing.
 */
package app.ui.callbacks;

public final class EmptyRunnable implements Runnable {
  public EmptyRunnable(ToastCallback toastCallback) {
  }

  @Override
  public final void run() {}
}

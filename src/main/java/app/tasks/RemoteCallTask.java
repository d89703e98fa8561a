/*
 * Runnable base for remote calls on service. run invokes call and rethrows any exception, the
 * checked RemoteException included, wrapped in a RuntimeException.
 */
package app.tasks;

import service.WearableService;

import android.os.RemoteException;

public abstract class RemoteCallTask implements Runnable {
  public WearableService service;

  public abstract void call() throws RemoteException;

  @Override
  public final void run() {
    try {
      call();
    } catch (Exception exception) {
      throw new RuntimeException(exception);
    }
  }

}

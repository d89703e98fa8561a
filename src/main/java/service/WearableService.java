/*
 * Every ApiCall subclass calls one of these methods from the thread pool once ApiClient has handed
 * it the bound service.
 */
package service;

import android.os.RemoteException;

import com.xiaomi.xms.wearable.auth.Permission;
import com.xiaomi.xms.wearable.message.OnMessageReceivedListener;
import com.xiaomi.xms.wearable.node.Node;

import java.util.List;

/**
 * The band companion app's service, as the SDK's calls reach it once bound. Each method returns
 * the band's answer or throws the failure that the band reports.
 */
public interface WearableService {
  List<Node> getConnectedNodes() throws RemoteException;

  boolean isWearAppInstalled(String nodeId) throws RemoteException;

  void launchWearApp(String nodeId, String uri) throws RemoteException;

  /**
   * Raw bytes; MainActivityTest parses what the band received as a JSON string.
   */
  void sendMessage(String nodeId, byte[] message) throws RemoteException;

  void addListener(String nodeId, OnMessageReceivedListener listener) throws RemoteException;

  /**
   * Detaches the listener that addListener attached for the node.
   */
  void removeListener(String nodeId) throws RemoteException;

  boolean checkPermission(String nodeId, Permission permission) throws RemoteException;

  boolean[] checkPermissions(String nodeId, Permission[] permissions) throws RemoteException;

  /**
   * ApiCallWithArray calls this for every kind other than 0; MainActivityTest expects
   * DEVICE_MANAGER in BandService.granted afterwards.
   */
  Permission[] requestPermission(String nodeId, Permission[] permissions) throws RemoteException;

  /** Shows a notification on the band and returns the band's status code. */
  int sendNotify(String nodeId, String title, String content) throws RemoteException;

  /**
   * GetApiLevelCall wraps this in an Integer; SdkTest expects the level BandService was set to.
   */
  int getServiceApiLevel() throws RemoteException;
}

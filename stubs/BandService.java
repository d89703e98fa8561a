/*
 * Keeps one band node in memory and serves the wearable calls from public fields that callers can
 * read or set: every call naming a node throws RemoteException unless the band is in range and the
 * id matches. pressRefresh hands JSON to the listener registered for the node on a new thread.
 */
package stubs;

import android.os.Binder;
import android.os.RemoteException;

import com.xiaomi.xms.wearable.auth.Permission;
import com.xiaomi.xms.wearable.message.OnMessageReceivedListener;
import com.xiaomi.xms.wearable.node.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import service.WearableService;

/**
 * Stand-in for the band with its companion app: the companion app's service that the wearable SDK
 * binds, holding one band node in memory. It is not the real service and talks to no device.
 */
public class BandService extends Binder implements WearableService {
  public final String nodeId;
  public volatile boolean inRange = true;
  public volatile boolean appInstalled = true;
  public volatile int apiLevel = 1;
  public final List<String> launchedPages = new CopyOnWriteArrayList<>();
  public final Map<String, OnMessageReceivedListener> listeners = new ConcurrentHashMap<>();
  /** None until the user allows them on the band. */
  public final Set<Permission> granted = ConcurrentHashMap.newKeySet();
  public final List<String> receivedMessages = new CopyOnWriteArrayList<>();
  /** Title and content of each notification shown. */
  public final List<String[]> notifications = new CopyOnWriteArrayList<>();

  public BandService(String nodeId) {
    this.nodeId = nodeId;
  }

  /** The user's press of refresh on the band: its game data goes to the phone from the band's thread. */
  public void pressRefresh(String json) {
    OnMessageReceivedListener listener = listeners.get(nodeId);
    if (listener != null) {
      new Thread(() -> listener.onMessageReceived(nodeId, json.getBytes())).start();
    }
  }

  private void requireConnected(String id) throws RemoteException {
    if (!inRange || !nodeId.equals(id)) {
      throw new RemoteException("Node " + id + " is not connected");
    }
  }

  @Override
  public List<Node> getConnectedNodes() {
    List<Node> nodes = new ArrayList<>();
    if (inRange) {
      nodes.add(new Node(nodeId));
    }
    return nodes;
  }

  @Override
  public boolean isWearAppInstalled(String id) throws RemoteException {
    requireConnected(id);
    return appInstalled;
  }

  @Override
  public void launchWearApp(String id, String uri) throws RemoteException {
    requireConnected(id);
    if (!appInstalled) {
      throw new RemoteException("The band's app is not installed");
    }
    launchedPages.add(uri);
  }

  @Override
  public void sendMessage(String id, byte[] message) throws RemoteException {
    requireConnected(id);
    receivedMessages.add(new String(message));
  }

  @Override
  public void addListener(String id, OnMessageReceivedListener listener) throws RemoteException {
    requireConnected(id);
    listeners.put(id, listener);
  }

  @Override
  public void removeListener(String id) throws RemoteException {
    requireConnected(id);
    listeners.remove(id);
  }

  @Override
  public boolean checkPermission(String id, Permission permission) throws RemoteException {
    requireConnected(id);
    return granted.contains(permission);
  }

  @Override
  public boolean[] checkPermissions(String id, Permission[] permissions) throws RemoteException {
    requireConnected(id);
    boolean[] answers = new boolean[permissions.length];
    for (int i = 0; i < permissions.length; i++) {
      answers[i] = granted.contains(permissions[i]);
    }
    return answers;
  }

  /** The user allows on the band what is asked for. */
  @Override
  public Permission[] requestPermission(String id, Permission[] permissions) throws RemoteException {
    requireConnected(id);
    granted.addAll(List.of(permissions));
    return permissions;
  }

  /** Shows the notification; 0 tells the phone that it was shown. */
  @Override
  public int sendNotify(String id, String title, String content) throws RemoteException {
    requireConnected(id);
    notifications.add(new String[] {title, content});
    return 0;
  }

  @Override
  public int getServiceApiLevel() {
    return apiLevel;
  }
}

/*
 * Phone-side screen that talks to the first connected wearable node, receives a JSON payload from
 * it and forwards that payload to a chosen leaderboard endpoint. Node discovery starts in
 * onCreate, and a successful query stores nodeId, updates the status text and starts the
 * permission check. An incoming message replaces data, and the send button needs data before it
 * starts a NetworkRequestTask on a new thread. openApp runs a separate chain: install check,
 * launch of the watch page, then sendMessageToWearable with the response JSON. Each wearable call
 * returns a Task whose success and failure listeners carry the next step.
 */
package com.jaldezo.watch.CardSimulater;

import handlers.PermissionFailureCallback;

import app.ui.callbacks.NetworkRequestTask;
import app.ui.callbacks.PermissionCheckSuccessCallback;
import app.ui.callbacks.ToastCallback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.xiaomi.xms.wearable.Wearable;
import com.xiaomi.xms.wearable.auth.AuthApi;
import com.xiaomi.xms.wearable.auth.Permission;
import com.xiaomi.xms.wearable.message.MessageApi;
import com.xiaomi.xms.wearable.message.OnMessageReceivedListener;
import com.xiaomi.xms.wearable.node.Node;
import com.xiaomi.xms.wearable.node.NodeApi;

import java.util.List;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Id of the first connected node. It is null until onConnectedNodesReceived sets it, and the
     * permission check, openApp and sendMessageToWearable skip their work while it is null.
     */
    private String nodeId;
    private NodeApi nodeApi;
    private MessageApi messageApi;
    private Node curNode;
    /**
     * Last payload parsed from the watch. It stays null until a valid JSON message arrives, and a
     * failed parse keeps the previous value because the assignment never runs.
     */
    private JSONObject data = null;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 先调用 EdgeToEdge.enable 设置边到边
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        nodeApi = Wearable.getNodeApi(this);
        messageApi = Wearable.getMessageApi(this);
        // Pads the root view by the system-bar insets, which matters once EdgeToEdge lets content
        // draw under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), MainActivity::applyWindowInsets);
        // The query is asynchronous, so the rest of setup does not wait for it to finish.
        queryConnectedDevices();

        final RadioGroup group = findViewById(R.id.radio_group);
        Button sendButton = findViewById(R.id.btn_send_message);
        sendButton.setOnClickListener(v -> {
            if (data == null) {
                Toast.makeText(this, "请先按手环上的刷新传输数据", Toast.LENGTH_SHORT).show();
            } else {
                // Returns -1 when no option is checked, which matches no branch, so the click then
                // does nothing.
                int checkedId = group.getCheckedRadioButtonId();
                if (checkedId == R.id.radio_furina) {
                    ToastCallback callback = new ToastCallback(this, 0);
                    // Each option posts the same payload to its own endpoint with its own
                    // ToastCallback code, and the request runs on a fresh thread so the network
                    // call stays off the UI thread.
                    new Thread(new NetworkRequestTask("http://rank.example/leaderBoard/furinabetter/getList.php", data, callback, this)).start();
                } else if (checkedId == R.id.radio_cardSimulator) {
                    ToastCallback callback = new ToastCallback(this, 1);
                    new Thread(new NetworkRequestTask("http://rank.example/leaderBoard/cardSimulater/getList.php", data, callback, this)).start();
                } else if (checkedId == R.id.radio_fish) {
                    ToastCallback callback = new ToastCallback(this, 2);
                    new Thread(new NetworkRequestTask("http://rank.example/leaderBoard/fish/getList.php", data, callback, this)).start();
                }
            }
        });
    }

    public static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // 应用内边距，处理系统栏
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        // Insets are returned unconsumed so child views can still read them.
        return insets;
    }

    /**
     * Requests the Bluetooth permission if it is missing, then checks the device-manager
     * permission once a node id is known. The runtime permission result is not awaited before that
     * check.
     */
    private void checkAndRequestPermissions() {
        // 检查蓝牙权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            // 权限未授予，需要请求
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH}, 1001);
        }
        AuthApi authApi = Wearable.getAuthApi(this);

        if (nodeId != null && !nodeId.isEmpty()) {
            PermissionCheckSuccessCallback callback = new PermissionCheckSuccessCallback(this, authApi, nodeId, 0);
            authApi.checkPermission(nodeId, Permission.DEVICE_MANAGER)
                    .addOnSuccessListener(callback)
                    .addOnFailureListener(new PermissionFailureCallback(4));
        }
    }

    /**
     * Second step of openApp: when the watch reports the app as installed, it launches the lock
     * page and sends the response JSON only after the launch succeeds. A launch failure is dropped
     * without a message.
     */
    public void openAppChecked(JSONObject response, Boolean installed) {
        if (installed) {
            nodeApi.launchWearApp(nodeId, "pages/lock").addOnSuccessListener(success -> sendAfterLaunch(response, success))
                    .addOnFailureListener(MainActivity::ignoreOpenAppFailure);
        } else {
            Toast.makeText(this, "手环未安装小程序！如果已经安装，请尝试重启手环", Toast.LENGTH_SHORT).show();
        }
    }

    public void sendAfterLaunch(JSONObject response, Void success) {
        sendMessageToWearable(response.toString());
    }

    public static void ignoreOpenAppFailure(Exception e) {
    }

    public void openAppFailed(Exception e) {
        Toast.makeText(this, "手环未安装小程序！如果已经安装，请尝试重启手环", Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the first node in the list is used. An empty list leaves nodeId null and the status
     * text unchanged, so nothing further proceeds.
     */
    public void onConnectedNodesReceived(List<Node> nodes) {
        if (!nodes.isEmpty()) {
            curNode = nodes.get(0);
            nodeId = curNode.id;
            TextView connectionStatus = findViewById(R.id.connection_status);
            @SuppressLint("SetTextI18n") String newText = "当前设备状态:已连接";
            connectionStatus.setText(newText);
            checkAndRequestPermissions();
        }
    }

    public void queryConnectedDevicesFailed(Exception e) {
        Toast.makeText(this, "Failed to get connected devices: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }


    /**
     * Decodes the raw bytes with the platform default charset and parses them into a JSONObject.
     * Toasts go through runOnUiThread so they show on the UI thread, whichever thread delivers the
     * message.
     */
    public void onMessageReceived(String node, byte[] message) {
        try {
            data = new JSONObject(new String(message));
            runOnUiThread(this::showTransferSuccess);
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(this::showTransferFailed);
        }
    }

    public void showTransferSuccess() {
        Toast.makeText(this, "传输成功", Toast.LENGTH_SHORT).show();
    }

    public void showTransferFailed() {
        Toast.makeText(this, "传输失败", Toast.LENGTH_SHORT).show();
    }

    public static void ignoreMessageListenerSuccess(Void unused) {
    }

    public static void ignoreMessageListenerFailure(Exception e) {
    }

    public void attachMessageListenerFailed(Exception e) {
        Toast.makeText(this, "Failed to add message listener: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }


    // Launches the app if it's installed, then sends the data to it
    public void openApp(JSONObject response) {
        if (nodeId == null) {
            Toast.makeText(this, "Device not connected yet.", Toast.LENGTH_SHORT).show();
            return;
        }

        nodeApi.isWearAppInstalled(nodeId)
                .addOnSuccessListener(installed -> openAppChecked(response, installed))
                .addOnFailureListener(this::openAppFailed);
    }

    private void queryConnectedDevices() {
        // Gets the API again if it was cleared; onCreate already sets it before the first call.
        if (nodeApi == null) {
            nodeApi = Wearable.getNodeApi(this);
        }
        nodeApi.getConnectedNodes()
                .addOnSuccessListener(this::onConnectedNodesReceived)
                .addOnFailureListener(this::queryConnectedDevicesFailed);
    }

    // Send message to wearable
    private void sendMessageToWearable(String message) {
        if (nodeId != null) {
            // The string is encoded with the default charset, and success and failure each report
            // through a ToastCallback with its own code.
            messageApi.sendMessage(nodeId, message.getBytes())
                    .addOnSuccessListener(new ToastCallback(this, 4))
                    .addOnFailureListener(new ToastCallback(this, 3));

        } else {
            Toast.makeText(this, "No device connected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registers onMessageReceived for the current node id, which is the path that fills data, so
     * nodeId must be set first. Success is ignored, and failure shows a toast.
     */
    public void attachMessageListener() {
        OnMessageReceivedListener listener = this::onMessageReceived;
        messageApi.addListener(nodeId, listener)
                .addOnSuccessListener(MainActivity::ignoreMessageListenerSuccess)
                .addOnFailureListener(this::attachMessageListenerFailed);
    }

}

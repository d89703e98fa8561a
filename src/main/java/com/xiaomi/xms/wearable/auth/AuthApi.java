/*
 * Exposes permission checks and permission requests against a wearable node. Each method wraps its
 * arguments in a call object with an integer operation code and runs it through
 * BaseWearableHelper.runTask, which returns a Task for the caller to attach listeners to.
 */
package com.xiaomi.xms.wearable.auth;

import helper.BaseWearableHelper;

import android.content.Context;

import com.xiaomi.xms.wearable.ApiCallWithArg;
import com.xiaomi.xms.wearable.ApiCallWithArray;
import com.xiaomi.xms.wearable.WearableApi;
import com.xiaomi.xms.wearable.tasks.Task;

public class AuthApi extends WearableApi {


    public AuthApi(Context context) {
        super(context);
    }

    /**
     * 检查单个权限
     *
     * @param nodeId     nodeid
     * @param permission 某些权限组的权限
     */
    public Task<Boolean> checkPermission(String nodeId, Permission permission) {
        // A single-permission check goes through ApiCallWithArg with code 2, while MessageApi uses
        // the same class with codes 0 and 1.
        return BaseWearableHelper.runTask(new ApiCallWithArg(apiClient, nodeId, permission, 2));
    }

    /**
     * 检查多个权限
     *
     * @param nodeId      nodeId
     * @param permissions 需要检查的权限
     */
    public Task<boolean[]> checkPermissions(String nodeId, final Permission[] permissions) {
        // checkPermissions and requestPermission share ApiCallWithArray and differ only in the
        // code, 0 here and 1 below.
        return BaseWearableHelper.runTask(new ApiCallWithArray(apiClient, nodeId, permissions, 0));
    }

    /**
     * 请求权限授权
     *
     * @param nodeId      nodeId
     * @param permissions 需要请求的权限
     */
    public Task<Permission[]> requestPermission(String nodeId, Permission... permissions) {
        return BaseWearableHelper.runTask(new ApiCallWithArray(apiClient, nodeId, permissions, 1));
    }
}

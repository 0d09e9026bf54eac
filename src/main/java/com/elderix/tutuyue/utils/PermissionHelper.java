/*
 * Requests Android runtime permissions through RxPermissions and reports an outcome to a
 * PermissionListener. requestPermissions first drops the permissions that the RxPermissions
 * instance already reports as granted. If none remain, it calls onGranted at once; otherwise it
 * requests the rest and, for each buffered list of results, reports the first refused permission
 * as onDenied or onNeverAskAgain, or onGranted when every result was granted. Stream errors go to
 * the RxErrorHandler built by createErrorHandler, whose response listener tests the throwable
 * against UnknownHostException and SocketTimeoutException.
 */
package com.elderix.tutuyue.utils;

import android.content.Context;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.Permission;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * 功能：动态权限申请工具类
 *
 * 主要功能：
 * - 提供统一的权限申请处理入口
 * - 封装权限检查、请求和结果处理逻辑
 * - 支持权限拒绝和永久拒绝的不同处理
 * - 使用静态方法，便于全局调用
 *
 * 核心组件：
 * - RxErrorHandler：RxJava错误处理器，捕获权限请求异常
 * - PermissionListener：权限回调监听器，接收权限申请结果
 * - PermissionRequest：权限请求对象，执行实际的权限操作
 *
 * 处理结果类型：
 * - onGranted：所有权限都被授予
 * - onDenied：权限被拒绝但可再次申请
 * - onNeverAskAgain：权限被永久拒绝，需要引导用户手动开启
 *
 * 使用流程：
 * 1. 创建权限监听器
 * 2. 创建权限请求对象
 * 3. 调用requestPermissions方法
 * 4. 在回调中处理权限结果
 */
public class PermissionHelper {

    /**
     * 创建RxJava错误处理器
     *
     * 当前的错误监听器只判断异常类型，不做进一步处理
     *
     * @param context 应用上下文
     * @return 配置好的RxJava错误处理器
     */
    public static RxErrorHandler createErrorHandler(Context context) {
        // The returned handler is meant to be passed to requestPermissions, where
        // ErrorHandleSubscriber routes stream errors from the permission request to
        // handleResponseError.
        return RxErrorHandler
                .builder()
                .with(context)                           // 设置上下文
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        // 判断异常类型
                        boolean networkError = t instanceof UnknownHostException;    // 网络连接异常
                        boolean timeoutError = t instanceof SocketTimeoutException;  // 网络超时异常
                    }
                })
                .build();
    }

    /**
     * 请求权限的核心方法
     *
     * 执行流程：
     * 1. 参数检查：确保权限数组不为空
     * 2. 权限筛选：过滤出真正需要申请的权限
     * 3. 分类处理：如果都已授权则直接回调，否则发起请求
     * 4. 结果分析：根据权限状态分类处理结果
     * 5. 回调执行：调用相应的监听器方法
     *
     * @param listener 权限回调监听器，处理权限申请结果
     * @param request 权限请求对象，执行实际的权限操作
     * @param errorHandler 错误处理器，捕获权限请求异常
     * @param permissions 需要申请的权限数组，可以是单个或多个权限
     */
    public static void requestPermissions(PermissionListener listener,
                                          RxPermissions request,
                                          RxErrorHandler errorHandler,
                                          String... permissions) {
        // 参数校验：确保权限数组不为空
        if (permissions == null || permissions.length == 0) {
            // Null or empty input returns without any callback, so the listener hears nothing in
            // this case.
            return;
        }

        // 权限筛选：找出真正需要申请的权限（未授权的权限）
        final List<String> unauthorizedPermissions = new ArrayList<>();
        // Order and duplicates are kept, so a permission listed twice and not yet granted is
        // requested twice.
        for (String permission : permissions) {
            if (!request.isGranted(permission)) {  // 检查权限是否已授权
                unauthorizedPermissions.add(permission);  // 未授权，加入申请列表
            }
        }

        // 情况1：所有权限都已授权，直接回调成功并返回
        if (unauthorizedPermissions.isEmpty()) {
            // Runs on the calling thread before any request is made. For example, asking only for
            // CAMERA when it is already granted calls onGranted at once and shows no system
            // prompt.
            listener.onGranted();  // 回调：所有权限已授权
            return;
        }

        // 情况2：需要申请部分或全部权限
        // 将未授权的权限转换为数组格式
        String[] unauthorizedPermissionArray =
                unauthorizedPermissions.toArray(new String[unauthorizedPermissions.size()]);

        // 发起权限申请请求并订阅结果
        request.requestEach(unauthorizedPermissionArray)  // 请求未授权的权限
                .buffer(permissions.length)  // 按权限数量收集结果
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

            // Each buffered emission is a list of Permission results, and every list leads to
            // exactly one listener call: either the first refusal or onGranted.
            @Override
            public void onNext(Object o) {
                // 处理权限申请结果
                handlePermissionResult((List<Permission>) o);
            }

            /**
             * 处理权限申请结果
             * 遍历所有权限的授权结果，分类处理并回调相应的监听器方法
             *
             * @param results 权限申请结果列表
             */
            public void handlePermissionResult(List<Permission> results) {
                // 逐个检查权限申请结果
                for (Permission privilege : results) {
                    // 情况A：权限被拒绝（包括临时拒绝和永久拒绝）
                    if (!privilege.granted) {
                        // 子情况A1：权限被临时拒绝，用户可以选择再次申请
                        if (privilege.shouldShowRequestPermissionRationale) {
                            // 回调：权限被临时拒绝
                            listener.onDenied(Arrays.asList(privilege.name));
                        } else {
                            // 子情况A2：权限被永久拒绝，需要引导用户手动开启
                            listener.onNeverAskAgain(Arrays.asList(privilege.name));
                        }
                        // Only the first refused permission is reported, wrapped in a one-element
                        // list. For example, if CAMERA is refused with rationale and RECORD_AUDIO
                        // is refused permanently, only onDenied with CAMERA runs, and
                        // onNeverAskAgain is never called for RECORD_AUDIO.
                        return;  // 发现第一个被拒绝的权限就立即返回
                    }
                }

                // 情况B：所有权限都被授权成功
                listener.onGranted();  // 回调：所有权限已授予
            }
        });
    }

    /**
     * 权限回调监听器接口
     *
     * 回调方法说明：
     * - onGranted：所有权限申请成功
     * - onDenied：权限被拒绝但可再次申请
     * - onNeverAskAgain：权限被永久拒绝
     */
    public interface PermissionListener {

        /**
         * 权限授予成功回调
         * 当所有请求的权限都被用户授予时调用
         */
        void onGranted();

        /**
         * 权限被拒绝但可再次申请回调
         *
         * @param permission 被拒绝的权限名称
         */
        void onDenied(List<String> permission);

        /**
         * 权限被永久拒绝回调
         *
         * @param permission 被永久拒绝的权限名称
         */
        void onNeverAskAgain(List<String> permission);
    }
}

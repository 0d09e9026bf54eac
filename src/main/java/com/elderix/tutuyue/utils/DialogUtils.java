package com.elderix.tutuyue.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.EasyAlertDialog;

/**
 * 功能：对话框工具类
 * 提供各种类型对话框的创建、显示和管理功能
 *
 * 主要功能：
 * - 创建和显示提示对话框
 * - 创建确认对话框（确定/取消）
 * - 管理对话框的显示和隐藏
 *
 * 设计模式：工具类 + 静态方法
 */
public class DialogUtils {

    // 静态的提示对话框实例，用于管理当前显示的对话框
    static EasyAlertDialog dialog;

    /**
     * 创建并显示提示对话框
     *
     * @param context 上下文对象
     * @param title 对话框标题（可为空）
     * @param content 对话框内容（可为空）
     * @param buttonText 按钮文本（可为空，默认使用 R.string.iknow）
     * @param cancelable 是否可取消
     * @param listener 按钮点击监听器
     */
    public static void showAlertDialog(Context context,
                                       CharSequence title,
                                       CharSequence content,
                                       CharSequence buttonText,
                                       boolean cancelable,
                                       final View.OnClickListener listener){
        // Each call overwrites the static dialog field, so dismissDialog only reaches the dialog
        // from the latest call. Any exception while building or showing is swallowed, and the
        // caller gets no sign that nothing appeared.
        try {
            // 创建提示对话框
            final EasyAlertDialog alertDialog = new EasyAlertDialog(context);
            dialog = alertDialog;

            // 设置标题
            if (TextUtils.isEmpty(title)) {
                // 如果标题为空，则隐藏标题
                dialog.setTitleVisible(false);
            } else {
                // 否则设置标题
                dialog.setTitle(title);
            }

            // 设置内容
            if (TextUtils.isEmpty(content)) {
                // 如果内容为空，则隐藏内容
                dialog.setMessageVisible(false);
            } else {
                // 否则设置内容
                dialog.setMessage(content);
            }

            // 设置是否可取消
            dialog.setCancelable(cancelable);

            // 设置确定按钮
            dialog.setPositiveButton(
                    TextUtils.isEmpty(buttonText) ? context.getString(R.string.iknow): buttonText,
                    -99999999,
                    -1e8f,
                    new View.OnClickListener() {
                        // This dismisses the instance created by this call and clears the static
                        // field if it still holds it. The dialog is dismissed before the caller's
                        // listener runs, and that listener may be null.
                        @Override
                        public void onClick(View v) {
                            // 点击后关闭对话框
                            alertDialog.dismiss();
                            if (dialog == alertDialog) {
                                dialog = null;
                            }
                            // 执行外部传入的点击监听器
                            if (listener != null){
                                listener.onClick(v);
                            }
                        }
                    }
            );

            // 显示对话框
            if (dialog != null && !dialog.isShowing()){
                dialog.show();
            }

        } catch (Exception e){
            // 捕获异常，避免崩溃
        }
    }

    /**
     * Shows the confirm dialog of createConfirmDialog with the given button texts and returns it.
     */
    public static EasyAlertDialog showAlertDialog(Context context,
                                       CharSequence title,
                                       CharSequence message,
                                       CharSequence positive,
                                       CharSequence negative,
                                       boolean cancelable,
                                       final DialogActionListener listener) {
        EasyAlertDialog confirmDialog = createConfirmDialog(context, title, message, positive, negative, cancelable, listener);
        confirmDialog.show();
        return confirmDialog;
    }

    /**
     * 隐藏当前显示的提示对话框
     */
    public static void dismissDialog(){
        // The static reference is cleared only when the dialog is showing. A dialog that is no
        // longer visible, and was not closed by its button, stays referenced until the next
        // showAlertDialog call replaces it.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }

    }

    /**
     * 创建确认对话框（带确定和取消按钮）
     *
     * @param context 上下文对象
     * @param title 对话框标题
     * @param message 对话框消息内容
     * @param cancelable 是否可取消
     * @param listener 按钮点击监听器
     * @return 创建的对话框实例
     */
    public static EasyAlertDialog showConfirmDialog(
            Context context,
            CharSequence title,
            CharSequence message,
            boolean cancelable,
            final DialogActionListener listener){

        // Passes null for both button texts, so the labels depend on how EasyAlertDialog handles
        // null.
        return createConfirmDialog(context,title,message,null,null,cancelable,listener);
    }

    /**
     * 创建确认对话框（带确定和取消按钮）
     *
     * @param context 上下文对象
     * @param title 对话框标题
     * @param message 对话框消息内容
     * @param positive 确定按钮文本
     * @param negative 取消按钮文本
     * @param cancelable 是否可取消
     * @param listener 按钮点击监听器
     * @return 创建的对话框实例
     */
    public static EasyAlertDialog createConfirmDialog(
            Context context,
            CharSequence title,
            CharSequence message,
            CharSequence positive,
            CharSequence negative,
            boolean cancelable,
            final DialogActionListener listener){

        // 创建确认对话框
        final EasyAlertDialog confirmDialog = new EasyAlertDialog(context);

        // 定义主要操作监听器（通常是确定按钮）
        final View.OnClickListener mListener = new View.OnClickListener() {
            // The listener must be non-null, because both button handlers call it without a check.
            // The dialog is dismissed before the callback runs.
            @Override
            public void onClick(View v) {
                // 点击后关闭对话框
                confirmDialog.dismiss();
                // 执行正向操作回调
                listener.onPositiveClick();
            }
        };

        // 定义次要操作监听器（通常是取消按钮）
        final View.OnClickListener sListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击后关闭对话框
                confirmDialog.dismiss();
                // 执行负向操作回调
                listener.onNegativeClick();
            }
        };

        // 设置标题
        if (TextUtils.isEmpty(title)){
            // 如果标题为空，则隐藏标题
            confirmDialog.setTitleVisible(false);
        } else {
            // 否则设置标题
            confirmDialog.setTitle(title);
        }

        // 设置消息内容
        if (TextUtils.isEmpty(message)){
            // 如果消息内容为空，则隐藏消息内容
            confirmDialog.setMessageVisible(false);
        } else {
            // 否则设置消息内容
            confirmDialog.setMessage(message);
        }

        // 设置确定按钮
        confirmDialog.setPositiveButton(positive,mListener);

        // 设置取消按钮
        confirmDialog.setNegativeButton(negative,sListener);

        // 设置是否可取消
        confirmDialog.setCancelable(cancelable);

        // The dialog is returned unshown, even from showConfirmDialog, so the caller must call
        // show(). It is not stored in the static field, so dismissDialog never closes it.
        return confirmDialog;
    };

    /**
     * 对话框操作监听器接口
     * 用于处理确认对话框的用户操作回调
     */
    public interface DialogActionListener{
        /**
         * 负向按钮点击回调（通常是取消按钮）
         */
        void onNegativeClick();

        /**
         * 正向按钮点击回调（通常是确定按钮）
         */
        void onPositiveClick();
    }

}

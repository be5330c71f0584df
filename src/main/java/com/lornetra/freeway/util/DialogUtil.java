/*
 * Builds a configured spinning progress dialog with the given message. The dialog is returned
 * without being shown, so the caller must call show() and later dismiss it.
 */
package com.lornetra.freeway.util;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtil {

    public static ProgressDialog loadDialog(Context mContext,String message){
        ProgressDialog mProgressDialog = new ProgressDialog(mContext);
        // Because indeterminate mode is set below, these progress values are not displayed.
        mProgressDialog.setProgress(0);
        mProgressDialog.setProgress(1);
        // 设置ProgressDialog 提示信息
        mProgressDialog.setMessage(message);
        // 设置ProgressDialog 的进度条是否不明确
        mProgressDialog.setIndeterminate(true);
        //点击返回键是否可以取消
        mProgressDialog.setCancelable(true);
        //点击外部不可取消
        mProgressDialog.setCanceledOnTouchOutside(false);
        return mProgressDialog;
    }
}

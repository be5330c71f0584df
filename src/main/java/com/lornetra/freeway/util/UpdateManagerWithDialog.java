/*
 * Runs the same update check as its parent, but through LoadingDialog instead of Loading, and
 * overrides onLatest so an up-to-date app is reported with a toast.
 */
package com.lornetra.freeway.util;

import android.content.Context;
import android.widget.Toast;

import com.lornetra.freeway.connect.http.AppError;
import com.lornetra.freeway.connect.http.HttpEngine;
import com.lornetra.freeway.task.LoadingDialog;

/**
 * 检查更新（显示进度框，已是最新版本时也提示）
 */
public class UpdateManagerWithDialog extends UpdateManager {

	public UpdateManagerWithDialog(Context context) {
		super(context);
	}

	@Override
	public void checkUpdate() {
		new LoadingDialog<String, String>(context) {
			@Override
			public String doInBackground(String... params) {
				String json = HttpEngine.sendDataByHttpGet(Constant.UPDATE_URL);
				if (json.length() == 0)
					publishProgress(new AppError("读取版本信息失败"));
				return json;
			}

			@Override
			public void doTaskWithResult(String result) {
				showUpdate(result);
			}
		}.execute();
	}

	@Override
	protected void onLatest() {
		// The parent's showUpdate calls this when the server's versionCode is not greater than the
		// installed one.
		Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
	}
}

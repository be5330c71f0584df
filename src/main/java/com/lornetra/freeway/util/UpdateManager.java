/*
 * Checks for a newer app version. A background task fetches version JSON from UPDATE_URL, then
 * showUpdate compares its versionCode with the installed one. Only a strictly larger code opens a
 * dialog that offers apkUrl. Otherwise onLatest runs, which subclasses may override, and parse or
 * lookup errors are only logged.
 */
package com.lornetra.freeway.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.lornetra.freeway.connect.http.AppError;
import com.lornetra.freeway.connect.http.HttpEngine;
import com.lornetra.freeway.task.Loading;

import org.json.JSONObject;

/**
 * 检查更新（后台静默进行，有新版本时才提示）
 */
public class UpdateManager {

	protected Context context;

	public UpdateManager(Context context) {
		this.context = context;
	}

	public void checkUpdate() {
		new Loading<String, String>(context) {
			@Override
			public String doInBackground(String... params) {
				String json = HttpEngine.sendDataByHttpGet(Constant.UPDATE_URL);
				// An empty body counts as a failure; after an AppError is published, the result
				// never reaches doTaskWithResult.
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

	/**
	 * 解析版本信息 {"versionCode","versionName","apkUrl"}，比本应用新时弹出更新对话框
	 */
	protected void showUpdate(String json) {
		try {
			JSONObject version = new JSONObject(json);
			int versionCode = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionCode;
			// Example: a server code of 5 against an installed code of 4 shows the dialog, while 4
			// against 4 calls onLatest.
			if (version.getInt("versionCode") <= versionCode) {
				onLatest();
				return;
			}
			final String apkUrl = version.getString("apkUrl");
			new AlertDialog.Builder(context)
					.setTitle("发现新版本")
					.setMessage("最新版本：" + version.getString("versionName"))
					.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// ACTION_VIEW hands the link to whichever app handles it, which then
							// does the download.
							context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
						}
					})
					.setNegativeButton("以后再说", null)
					.show();
		} catch (Exception e) {
			Log.e("UpdateManager", e.toString());
		}
	}

	/** 已是最新版本时调用，静默检查什么也不做 */
	protected void onLatest() {
	}
}

/*
 * AsyncTask base that shows a cancellable progress dialog for the whole run and turns each outcome
 * into a toast. Cancelling the dialog marks a user cancel and stops the task. Publishing an
 * AppError from doInBackground shows an error toast, marks the task failed and stops it. Only an
 * error-free finish dismisses the dialog and hands the result to doTaskWithResult. onCancelled
 * runs for both kinds of stop, and the user-cancel flag limits the cancel toast to the first kind.
 */
package com.lornetra.freeway.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import cn.buaa.myhljgst.R;

import com.lornetra.freeway.MyApplication;
import com.lornetra.freeway.connect.http.AppError;

/**
 * 带有Dialog的进度条
 * 
 */
public abstract class LoadingDialog<Params, Result> extends
		AsyncTask<Params, AppError, Result> {

	protected Context context;

	private ProgressDialog progressDialog;

	private boolean hasError;

	private boolean isUserCanceled;

	/**
	 * String resource ids for the three messages, replaced by the two-argument and four-argument
	 * constructors.
	 */
	private int loadingMsg = R.string.msg_loading;

	private int failMsg = R.string.msg_loading_failed;

	private int cancelMsg = R.string.msg_user_cancel;

	public LoadingDialog(Context context) {
		this.context = context;
	}
	public LoadingDialog(Context context, int loadingMsg) {
		this.context = context;
		this.loadingMsg = loadingMsg;
	}
	public LoadingDialog(Context context, int loadingMsg, int failMsg,
			int cancelMsg) {
		this.context = context;
		this.loadingMsg = loadingMsg;
		this.failMsg = failMsg;
		this.cancelMsg = cancelMsg;

	}

	@Override
	public void onPreExecute() {
		// 显示进度格
		progressDialog = ProgressDialog.show(context, "", context
				.getString(loadingMsg), true, true, new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				isUserCanceled = true;
				cancel(true);
			}
		});
		// Taps outside the dialog are ignored, but the back key still cancels it and so triggers
		// the listener above.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(true);
		super.onPreExecute();
	}

	@Override
	public void onPostExecute(Result result) {
		super.onPostExecute(result);
		// 关闭进度格
		progressDialog.dismiss();
		if (!hasError)
			doTaskWithResult(result);
	}

	/**
	 * Expects at least one AppError; only the first one is shown.
	 */
	@Override
	protected void onProgressUpdate(AppError... values) {
		// 显示错误信息
		showFailMsg(values[0]);
		hasError = true;
		// 停止异步任务
		cancel(true);
		// 关闭进度格
		progressDialog.dismiss();
		super.onProgressUpdate(values);
	}

	@Override
	public void onCancelled() {
		// 显示取消信息
		showCancelMsg();
		super.onCancelled();
	}

	protected void showFailMsg() {
		Toast.makeText(context, failMsg, Toast.LENGTH_SHORT)
				.show();
	}

	protected void showFailMsg(AppError error){
		Log.e(MyApplication.class.getSimpleName() + " -> "
				+ this.getClass().getName(), error.getMessage());
		Toast.makeText(context, R.string.msg_error_ws,
				Toast.LENGTH_LONG).show();
	}
	
	protected void showCancelMsg() {
		if (isUserCanceled)
			Toast.makeText(context, cancelMsg, Toast.LENGTH_SHORT)
					.show();
	}

	@Override
	public abstract Result doInBackground(Params... params);

	public abstract void doTaskWithResult(Result result);

}

/*
 * AsyncTask base that passes AppError values as progress: publishing one from doInBackground marks
 * the task failed and cancels it, so doTaskWithResult runs only after an error-free completion.
 */
package com.lornetra.freeway.task;

import android.content.Context;
import android.os.AsyncTask;

import com.lornetra.freeway.connect.http.AppError;

/**
 * 可控制异常的异步线程
 * 
 */
public abstract class Loading<Params, Result> extends
		AsyncTask<Params, AppError, Result> {

	protected Context context;

	private boolean hasError;


	public Loading(Context context) {
		this.context = context;
	}
	public Loading() {

	}
	@Override
	public void onPreExecute() {
		super.onPreExecute();

	}


	@Override
	public void onPostExecute(Result result) {
		super.onPostExecute(result);
		if (!hasError)
			doTaskWithResult(result);
	}

	@Override
	protected void onProgressUpdate(AppError... values) {
		// Runs on the UI thread and sets the flag that onPostExecute checks, so the result is
		// dropped even if post-execute is reached; cancel(true) also interrupts the background
		// thread.
		hasError = true;
		// 停止异步任务
		cancel(true);
		super.onProgressUpdate(values);
	}

	@Override
	public void onCancelled() {
		super.onCancelled();
	}

	@Override
	public abstract Result doInBackground(Params... params);

	public abstract void doTaskWithResult(Result result);

}

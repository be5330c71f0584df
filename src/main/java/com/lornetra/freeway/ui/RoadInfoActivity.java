/*
 * Shows road details for the name passed in the "value" extra by chaining three SOAP calls. Each
 * call starts only from the previous call's onSuccess. The first property of each reply is joined
 * into `dataStr` with "-" separators. After the third reply, the combined text is split into
 * sections, groups and items, and the list adapter is built. The progress dialog is shown when the
 * first call starts and dismissed on any failure or on the last success.
 */
package com.lornetra.freeway.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import cn.buaa.myhljgst.R;

import com.ab.soap.AbSoapListener;
import com.ab.soap.AbSoapParams;
import com.ab.soap.AbSoapUtil;
import com.lornetra.freeway.adapter.RoadInfoAdapter;
import com.lornetra.freeway.util.Constant;
import com.lornetra.freeway.util.DialogUtil;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

public class RoadInfoActivity extends Activity {
	/**
	 * Sent as the "gsmc" parameter of all three calls.
	 */
	private String xzgs;
	private String[] parts;
	/**
	 * After a full chain it holds "first-second-third", one segment per call in call order.
	 */
	String dataStr;
	/**
	 * Groups come from splitting a section on ";", and each group's items come from splitting on
	 * ",".
	 */
	private String[] firstGroups;
	private String[] secondGroups;
	private String[] thirdGroups;
	private String[][] firstItems;
	private String[][] secondItems;
	private String[][] thirdItems;
	private ListView myListView;
	private Context context;
	private ProgressDialog progressDialog;
	private RoadInfoAdapter adapter;
	private AbSoapUtil mAbSoapUtil = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_road_info);
		context = this;
		xzgs = getIntent().getStringExtra("value");
		mAbSoapUtil = AbSoapUtil.getInstance(RoadInfoActivity.this);
		// The 10000 ms timeout applies to each of the three calls.
		mAbSoapUtil.setTimeout(10000);
		init();
		connect();
	}
	private void init() {
		progressDialog = DialogUtil.loadDialog(context, "正在加载...");
		ImageView back = (ImageView) findViewById(R.id.title_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		myListView = (ListView) findViewById(R.id.mylist11);
	}
	/**
	 * 网络连接
	 */
	private void connect() {
		AbSoapParams params = new AbSoapParams();
		params.put("gsmc", xzgs);

		mAbSoapUtil.call(Constant.WSDL, Constant.NAMESPACE,
				Constant.FINDSFZBYGSMC, params, new AbSoapListener() {
					@Override
					public void onSuccess(int statusCode, SoapObject object) {

						// Plain assignment starts the accumulated text fresh, so the later calls
						// can append to it.
						dataStr = object.getProperty(0).toString() + "-";
						try {
							getFindLk();
						} catch (Exception e) {
							e.printStackTrace();
							// Catches exceptions thrown while starting the second call; the dialog
							// is left open in that case.
							Toast.makeText(context, "1数据异常，请退出界面重新进入！", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onStart() {
						// Replaces the dialog made in init, so later dismiss calls act on this
						// shown instance.
						progressDialog = DialogUtil.loadDialog(context,
								"正在加载...");
						progressDialog.show();
					}

					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
						// A failure at any step dismisses the dialog and ends the chain, because
						// the next call is never started.
						progressDialog.dismiss();
						Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onFailure(int statusCode, SoapFault error) {
						progressDialog.dismiss();
						Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
					}
				});

	}

	private void getFindLk() {
		AbSoapParams params = new AbSoapParams();
		params.put("gsmc", xzgs);
		mAbSoapUtil.call(Constant.WSDL, Constant.NAMESPACE, Constant.FINDLK,
				params, new AbSoapListener() {
					@Override
					public void onSuccess(int statusCode, SoapObject object) {

						// Appends the second segment and separator, and only then starts the third
						// call.
						dataStr += object.getProperty(0).toString() + "-";
						try {
							getFindFWQ();
						} catch (Exception e) {
							Toast.makeText(context, "2数据异常，请退出界面重新进入！", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {

						progressDialog.dismiss();
						Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onFailure(int statusCode, SoapFault error) {
						progressDialog.dismiss();
						Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
					}
				});

	}

	private void getFindFWQ() {
		AbSoapParams params = new AbSoapParams();
		params.put("gsmc", xzgs);
		mAbSoapUtil.call(Constant.WSDL, Constant.NAMESPACE, Constant.FindFWQ,
				params, new AbSoapListener() {

					@Override
					public void onSuccess(int statusCode, SoapObject object) {
						// Dismissed before parsing, since this is the last call in the chain.
						progressDialog.dismiss();
						// The last segment gets no trailing "-".
						dataStr += object.getProperty(0).toString();
						try {
							setListViewData(dataStr);
						} catch (Exception e) {
							Toast.makeText(context, "3数据异常，请退出界面重新进入！", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
						progressDialog.dismiss();
						Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onFailure(int statusCode, SoapFault error) {
						progressDialog.dismiss();
						Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
					}
				});

	}

	private void setListViewData(String dataStr) {

		// A limit of -1 keeps trailing empty strings, so an empty last reply still yields a third
		// part, for example "a,b;c-d-" giving ["a,b;c", "d", ""].
		parts = dataStr.split("-", -1);
		// split(";") drops trailing empties, and an empty section still gives one group holding
		// "".
		firstGroups = parts[0].split(";");
		secondGroups = parts[1].split(";");
		thirdGroups = parts[2].split(";");
		firstItems = new String[firstGroups.length][];
		secondItems = new String[secondGroups.length][];
		thirdItems = new String[thirdGroups.length][];

		// For the section "a,b;c" this fills firstItems with [["a","b"],["c"]]; the two loops
		// below do the same for the second and third sections.
		for (int i = 0; i < firstGroups.length; i++) {
			String[] tempAgain = firstGroups[i].split(",");
			firstItems[i] = new String[tempAgain.length];
			for (int j = 0; j < tempAgain.length; j++) {
				firstItems[i][j] = tempAgain[j];
			}
		}
		for (int i = 0; i < secondGroups.length; i++) {
			String[] tempAgain = secondGroups[i].split(",");
			secondItems[i] = new String[tempAgain.length];
			for (int j = 0; j < tempAgain.length; j++) {
				secondItems[i][j] = tempAgain[j];
			}
		}
		for (int i = 0; i < thirdGroups.length; i++) {
			String[] tempAgain = thirdGroups[i].split(",");
			thirdItems[i] = new String[tempAgain.length];
			for (int j = 0; j < tempAgain.length; j++) {
				thirdItems[i][j] = tempAgain[j];
			}
		}

		adapter = new RoadInfoAdapter(context, dataStr);
		myListView.setAdapter(adapter);
		// Removes the default divider between list rows.
		myListView.setDivider(null);

	}
}

/*
 * Lists monitoring points fetched with the FINDJK SOAP call, and opens a point's picture in
 * MonitorActivity when its row is tapped. The reply is a single string that is split into rows of
 * a name and a picture address. Each row keeps its address under "url", so the click handler can
 * pass it on by row position. A progress dialog is shown when the call starts and is dismissed in
 * every outcome.
 */
package com.lornetra.freeway.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import cn.buaa.myhljgst.R;

import com.ab.soap.AbSoapListener;
import com.ab.soap.AbSoapParams;
import com.ab.soap.AbSoapUtil;
import com.lornetra.freeway.adapter.OverwriteAdapter;
import com.lornetra.freeway.util.Constant;
import com.lornetra.freeway.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

/**
 * 监控视频：监控点列表，点击查看该点的监控画面
 */
public class JiankongActivity extends Activity {
	private Context context;
	private ListView listView;
	private OverwriteAdapter mySimpleAdapter;
	private AbSoapUtil mAbSoapUtil = null;
	/**
	 * The adapter reads this same list object, so rows added to it appear after
	 * notifyDataSetChanged; the click handler indexes it by row position.
	 */
	private ArrayList<HashMap<String, Object>> myArrayList = new ArrayList<HashMap<String, Object>>();
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jiankong);
		context = this;
		mAbSoapUtil = AbSoapUtil.getInstance(this);
		mAbSoapUtil.setTimeout(10000);
		// init has to run before connect, because connect's listener uses progressDialog and
		// mySimpleAdapter, which init creates.
		init();
		connect();
	}

	private void init() {
		ImageView im = (ImageView) findViewById(R.id.title_back);
		im.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		progressDialog = DialogUtil.loadDialog(context, "正在加载...");
		listView = (ListView) findViewById(R.id.listView_jiankong);
		// itemTitle fills the title view; itemContent holds a drawable resource id that is the
		// same for every row; "url" is not bound to any view.
		mySimpleAdapter = new OverwriteAdapter(this, myArrayList, R.layout.item_sevrice,
				new String[] { "itemTitle", "itemContent" }, new int[] { R.id.itemTitle1, R.id.itemContent1 });
		listView.setAdapter(mySimpleAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(context, MonitorActivity.class);
				intent.putExtra("url", (String) myArrayList.get(position).get("url"));
				startActivity(intent);
			}
		});
	}

	private void connect() {
		AbSoapParams params = new AbSoapParams();
		mAbSoapUtil.call(Constant.WSDL, Constant.NAMESPACE, Constant.FINDJK, params, new AbSoapListener() {

			@Override
			public void onSuccess(int statusCode, SoapObject so) {
				// The dialog is dismissed before parsing, so a parse failure does not leave it
				// showing.
				progressDialog.dismiss();
				try {
					// 空回复打印为"anyType{}"，列表留空
					if (!so.getProperty(0).toString().equals("anyType{}")) {
						setListViewData(so.getProperty(0).toString());
					}
				} catch (Exception e) {
					// Any parse error lands here, such as a point with no comma; rows added before
					// the failure remain in myArrayList.
					Toast.makeText(context, "数据异常，请退出界面重新进入！", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onStart() {
				progressDialog.show();
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				progressDialog.dismiss();
				Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailure(int statusCode, SoapFault fault) {
				progressDialog.dismiss();
				Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	// 回复为 "名称,图片地址;名称,图片地址;..."
	private void setListViewData(String res) {
		// Example: "A,u1;B,u2" splits into "A,u1" and "B,u2", giving rows titled A and B with urls
		// u1 and u2. A trailing ";" adds no empty row, because split drops trailing empty strings.
		String[] points = res.split(";");
		for (int i = 0; i < points.length; i++) {
			// A point with no comma gives a one-element array, so item[1] throws; any fields after
			// the second comma are ignored.
			String[] item = points[i].split(",");
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("itemTitle", item[0]);
			map.put("itemContent", R.drawable.agx);
			map.put("url", item[1]);
			// Rows are only ever appended; nothing here clears rows added earlier.
			myArrayList.add(map);
		}
		mySimpleAdapter.notifyDataSetChanged();
	}
}

/*
 * Fetches a comma-separated list of highway names from a SOAP service, shows it as a list, and
 * opens a detail screen for the tapped name. onCreate reads the flag extra and sets the timeout on
 * the AbSoapUtil from getInstance. It then calls init before connect, because connect's callbacks
 * use the progress dialog and the adapter that init creates. The reply's first property becomes
 * the rows in myArrayList, and each row gets a drawable looked up by its exact name. The flag
 * chooses both the title text and the activity a tap opens.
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
import android.widget.TextView;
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

public class RoadListActivity extends Activity {
	private Context context;
	private ListView listView;
	private OverwriteAdapter mySimpleAdapter;
	private AbSoapUtil mAbSoapUtil = null;
	/**
	 * Backing list shared with the adapter; setListViewData appends to it and never clears it, so
	 * a second successful reply would add its rows after the first.
	 */
	private ArrayList<HashMap<String, Object>> myArrayList = new ArrayList<HashMap<String, Object>>();
	/**
	 * Each instance of this screen shows and dismisses its own dialog.
	 */
	private ProgressDialog progressDialog;

	/**
	 * A missing extra leaves this at 0; then neither branch in init or in the click handler runs,
	 * so the title keeps its layout text and the intent gets no target class.
	 */
	private int flag = 0;// 1代表路况信息 2代表高速服务

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zjfgslb);
		context = this;
		flag = getIntent().getIntExtra("flag", 0);
		mAbSoapUtil = AbSoapUtil.getInstance(this);
		mAbSoapUtil.setTimeout(10000);
		init();
		connect();
	}

	private void init() {
		if (flag == 1) {
			((TextView) findViewById(R.id.titlename)).setText("路况资讯");
		} else if (flag == 2) {
			((TextView) findViewById(R.id.titlename)).setText("高速服务");
		}

		ImageView im = (ImageView) findViewById(R.id.title_back);
		im.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		progressDialog = DialogUtil.loadDialog(context, "正在加载...");
		listView = (ListView) findViewById(R.id.listView);
		// The adapter maps "itemTitle" to view itemTitle1 and "itemContent" to itemContent1;
		// itemContent holds the drawable id chosen in setListViewData.
		mySimpleAdapter = new OverwriteAdapter(RoadListActivity.this, myArrayList, R.layout.item_road,
				new String[] { "itemTitle", "itemContent" }, new int[] { R.id.itemTitle1, R.id.itemContent1 });
		listView.setAdapter(mySimpleAdapter);
		listView.setSelector(R.drawable.btn_list_s);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item is the map built in setListViewData, and its title is the highway name
				// passed on as the "value" extra.
				HashMap<String, Object> item = (HashMap) listView.getItemAtPosition(position);
				String value = (String) item.get("itemTitle");
				Intent intent = new Intent();
				if (flag == 1) {
					intent.setClass(context, RoadInfoActivity.class);
					intent.putExtra("value", value);
				} else if (flag == 2) {
					intent.setClass(context, GslbInfoActivity.class);
					intent.putExtra("value", value);
				}
				startActivity(intent);
			}
		});
	}

	private void connect() {
		AbSoapParams params = new AbSoapParams();
		mAbSoapUtil.call(Constant.WSDL, Constant.NAMESPACE, Constant.FINDGS, params, new AbSoapListener() {

			@Override
			public void onSuccess(int statusCode, SoapObject so) {
				// The dialog is dismissed before parsing, so it closes even when the parse below
				// throws.
				progressDialog.dismiss();
				try {
					// Any exception from reading or splitting the reply shows the toast and leaves
					// the list unchanged.
					setListViewData(so.getProperty(0).toString());
				} catch (Exception e) {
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
			public void onFailure(int statusCode, SoapFault soapFault) {
				progressDialog.dismiss();
				Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
			}
		});

	}

	private void setListViewData(String res) {
		// For example, "G10绥满高速,G1京哈高速" gives two rows in that order; a name that is not a key
		// below, including one with extra spaces, gets a null itemContent.
		String[] str = res.split(",");
		HashMap<String, Object> gaosu = new HashMap<String, Object>();
		gaosu.put("G1011哈同高速", R.drawable.hatonggs);
		gaosu.put("G10绥满高速", R.drawable.suimangs);
		gaosu.put("G111京加公路", R.drawable.jingjiags);
		gaosu.put("G11鹤大高速", R.drawable.hedags);
		gaosu.put("G1211吉黑高速", R.drawable.jiheigs);
		gaosu.put("G1京哈高速", R.drawable.jinghags);
		gaosu.put("G1111鹤哈高速", R.drawable.hehags);
		gaosu.put("G1001哈尔滨绕城高速", R.drawable.huanchenggs);
		gaosu.put("S19嫩江至泰来高速公路", R.drawable.nenjianggs);
		gaosu.put("S401绥化至北安高速公路", R.drawable.suihuags);
		gaosu.put("S405伊春至北安高速公路", R.drawable.yibeigs);
		for (int i = 0; i < str.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("itemContent", gaosu.get(str[i]));
			map.put("itemTitle", str[i]);
			myArrayList.add(map);
		}
		// The adapter is told about the change once, after every row has been added.
		mySimpleAdapter.notifyDataSetChanged();
	}

}

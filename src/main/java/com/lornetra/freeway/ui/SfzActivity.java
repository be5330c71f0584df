/*
 * Lists the toll stations of the highway chosen earlier and opens a detail screen for the tapped
 * station. onCreate copies the static GslbInfoActivity.xzgs, so that field must be set before this
 * screen starts. The copy is sent as the "qishidian" SOAP parameter and later passed on as the
 * "gaosu" extra. init creates the dialog and list before connect starts the call, because the
 * callbacks use both. A non-empty reply is split on commas into rows that all share one station
 * icon.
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

public class SfzActivity extends Activity {
	private Context context;
	private ListView myListView;
	private OverwriteAdapter mySimpleAdapter;
	private ArrayList<HashMap<String, Object>> myArrayList = new ArrayList<HashMap<String, Object>>();
	private AbSoapUtil mAbSoapUtil = null;
	private ProgressDialog progressDialog;
	/**
	 * Read once in onCreate; later changes to GslbInfoActivity.xzgs are not seen by this screen,
	 * and a null value is sent and passed on as it is.
	 */
	private String xzgs;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sfzfwutab);
		context = this;
		xzgs=GslbInfoActivity.xzgs;
		mAbSoapUtil = AbSoapUtil.getInstance(this);
		mAbSoapUtil.setTimeout(10000);
		init();
		connect();
	}
	
	private void init() {
		progressDialog = DialogUtil.loadDialog(context, "正在加载...");

		ImageView im = (ImageView) findViewById(R.id.title_back);
		im.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		
		myListView = (ListView) findViewById(R.id.shoufeizhan);
		mySimpleAdapter = new OverwriteAdapter(this, myArrayList, R.layout.item_sevrice,
				new String[] { "itemTitle", "itemContent" }, new int[] { R.id.itemTitle1, R.id.itemContent1 });
		myListView.setAdapter(mySimpleAdapter);
		myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item is the map built in setListData, and its title is the station name sent
				// as "value".
				HashMap<String, Object> item = (HashMap) myListView.getItemAtPosition(position);
				String value = (String) item.get("itemTitle");
				Intent intent = new Intent();
				intent.setClass(SfzActivity.this, SfzXqActivity.class);
				intent.putExtra("value", value);
				intent.putExtra("gaosu",xzgs);
				// The same fixed cityid is sent for every station.
				intent.putExtra("cityid", "101020100");
				System.out.println("SfzActivity---value"+value);
				System.out.println("SfzActivity---gaosu"+xzgs);
				SfzActivity.this.startActivity(intent);
			}
		});

	}
	/**
	 * The only parameter is the selected highway, and the result is read from property 0 of the
	 * response object.
	 */
	private void connect() {
		AbSoapParams params = new AbSoapParams();
		params.put("qishidian", xzgs);
		mAbSoapUtil.call(Constant.WSDL, Constant.NAMESPACE, Constant.FINDSFZ, params, new AbSoapListener() {

			@Override
			public void onSuccess(int statusCode, SoapObject so) {
				// The dialog is dismissed before parsing, so a reply that throws below still
				// closes it.
				progressDialog.dismiss();
				try {
					// An empty reply prints "anyType{}" and leaves the list empty.
					if (!so.getProperty(0).toString().equals("anyType{}")) {
						setListData(so.getProperty(0).toString());
					}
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
			public void onFailure(int statusCode, SoapFault error) {
				progressDialog.dismiss();
				// fault fields are optional and may be null
				System.out.println("错误：" + statusCode);
				System.out.println("错误：" + error.faultstring);
				System.out.println("错误：" + error.faultcode);
				System.out.println("错误：" + error.faultactor);
				System.out.println("错误：" + error.toString());
				Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
	/**
	 * For example, "A,B,C" gives three rows titled A, B and C, in that order. The list is never
	 * cleared, so rows are appended after any existing ones.
	 */
	private void setListData(String res) {
		String[] sfz = res.split(",");
		for (int i = 0; i < sfz.length; i++) {
			HashMap<String, Object> map1 = new HashMap<String, Object>();
			map1.put("itemContent", R.drawable.btn_mapmenu_station_f1);
			map1.put("itemTitle", sfz[i]);
			myArrayList.add(map1);
			
		}
		// A single notification after the loop redraws the list with all the new rows.
		mySimpleAdapter.notifyDataSetChanged();
	}
}

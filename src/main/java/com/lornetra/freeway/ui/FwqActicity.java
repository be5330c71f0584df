/*
 * Lists the service areas of the road chosen earlier and opens a detail screen for the one that is
 * tapped. onCreate reads the road name from GslbInfoActivity.xzgs. init then builds the dialog,
 * back button and list adapter before connect sends the SOAP request, because the callbacks use
 * both the dialog and the adapter. setListData splits a successful reply on commas into rows of
 * myArrayList, which the adapter shows; a failure shows a toast. Tapping a row passes its name and
 * the road name to FwqxqActivity.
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

public class FwqActicity extends Activity{
	private Context context;
	private ListView myListView;
	private OverwriteAdapter mySimpleAdapter;
	/**
	 * Holds the adapter's data. Each row maps "itemTitle" to a name and "itemContent" to an icon
	 * resource id, and rows are only ever appended.
	 */
	private ArrayList<HashMap<String, Object>> myArrayList = new ArrayList<HashMap<String,Object>>(); 
	/**
	 * Each instance keeps its own dialog, created in init() with this screen's context.
	 */
	private ProgressDialog progressDialog;
	private String xzgs;
	
	private AbSoapUtil mAbSoapUtil = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fwqtab);
        context = FwqActicity.this;
        // Copied once here, so a later change to the static field does not affect this screen's
        // request or the extras it sends.
        xzgs = GslbInfoActivity.xzgs;
        
        mAbSoapUtil = AbSoapUtil.getInstance(context);
        mAbSoapUtil.setTimeout(10000);
        init();
        connect();
    }

	private void connect() {
		AbSoapParams params = new AbSoapParams();
		params.put("gsmc", xzgs);
		// Sends the road name as parameter "gsmc" to the FINDFWQ operation. The dialog is shown on
		// start and dismissed in the success callback and in both failure callbacks.
		mAbSoapUtil.call(Constant.WSDL, Constant.NAMESPACE, Constant.FINDFWQ, params, new AbSoapListener(){

			@Override
			public void onStart() {
				progressDialog.show();
			}
			@Override
			public void onSuccess(int statusCode, SoapObject object) {
				progressDialog.dismiss();
				try {
					
					// The first property of the reply is expected to be one comma-separated string
					// of service area names; an empty one prints "anyType{}" and leaves the list
					// empty. Any exception here only shows a toast, and whatever rows were already
					// added stay in the list.
					if (!object.getProperty(0).toString().equals("anyType{}")) {
						setListData(object.getProperty(0).toString());
					}
					
				} catch (Exception e) {
					Toast.makeText(context,"数据异常，请退出界面重新进入！", Toast.LENGTH_SHORT).show();
				}
			}
			

			@Override
			public void onFailure(int statusCode, String content,Throwable error) {
				progressDialog.dismiss();
				Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailure(int statusCode, SoapFault fault) {
				progressDialog.dismiss();
				Toast.makeText(context,"网络连接失败", Toast.LENGTH_SHORT).show();
			}


		});


		
	}

	private void init() {
		
		progressDialog = DialogUtil.loadDialog(context, "正在加载...");
		ImageView im = (ImageView)findViewById(R.id.title_back);
		im.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		myListView = (ListView)findViewById(R.id.fuwuqu);
		
		mySimpleAdapter = new OverwriteAdapter(this, myArrayList,  
	                R.layout.item_sevrice, new String[]{"itemTitle","itemContent"},   
	                new int[]{R.id.itemTitle1,R.id.itemContent1});  
		myListView.setAdapter(mySimpleAdapter);
		
		myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The item is the HashMap built in setListData, so its "itemTitle" is the service
				// area name passed on as "value".
				String title = (String) ((HashMap) myListView.getItemAtPosition(position)).get("itemTitle");
				Intent intent = new Intent();
				intent.setClass(FwqActicity.this,
						FwqxqActivity.class);
				intent.putExtra("value",title);
				intent.putExtra("gaosu",xzgs);
				startActivity(intent);
				
			}
		});
		
	}
	/**
	 * Appends one row per comma-separated name without clearing earlier rows. For example, "A,B,"
	 * gives two rows, because split drops trailing empty strings, and every row gets the same
	 * icon.
	 */
	private void setListData(String s){
		String[] m = s.split(",");
		for (int i = 0; i < m.length; i++) 
		{ 
			HashMap<String, Object> map = new HashMap<String, Object>(); 
			map.put("itemContent", R.drawable.btn_mapmenu_service_f1); 
			map.put("itemTitle", m[i]); 
			myArrayList.add(map); 
		} 
		
		// Needed so the ListView redraws with the rows just added to the shared list.
		mySimpleAdapter.notifyDataSetChanged();
	}

	
}

/*
 * Lists records fetched from a SOAP service and opens HyblActivity for a new entry. onCreate reads
 * the user name from the value extra, sets a timeout of 10000 on the helper from
 * AbSoapUtil.getInstance and calls init. init wires the views and the adapter, then calls getData
 * to start the request. The callbacks show the loading dialog on start and dismiss it on every
 * outcome, and a successful reply is parsed by setListViewData into the list that backs the
 * adapter.
 */
package com.lornetra.freeway.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.buaa.myhljgst.R;

import com.ab.soap.AbSoapListener;
import com.ab.soap.AbSoapParams;
import com.ab.soap.AbSoapUtil;
import com.lornetra.freeway.adapter.BaoliaoAdapter;
import com.lornetra.freeway.object.Info;
import com.lornetra.freeway.util.Constant;
import com.lornetra.freeway.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

/**
 * 爆料机制页面 */
public class BaoliaoActivity extends Activity{	
	private ListView listView;
	private TextView blTv;
	private List<Info> list;
	private BaoliaoAdapter adapter;
	private Context context;
	private String[] records;
	/**
	 * Each instance keeps its own dialog, created each time init runs.
	 */
	private ProgressDialog progressDialog;
	private AbSoapUtil mAbSoapUtil = null;
	private String username;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baoliaoitem);
		context=this;
		// Forwarded unchanged to HyblActivity when the baoliao text is tapped.
		username=getIntent().getStringExtra("value");
		mAbSoapUtil = AbSoapUtil.getInstance(this);
		mAbSoapUtil.setTimeout(10000);
		init();
	}

	private void init(){
		ImageView im=(ImageView) findViewById(R.id.title_back);
		im.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		progressDialog=DialogUtil.loadDialog(context, "正在加载...");
		list=new ArrayList<Info>();
		listView=(ListView) findViewById(R.id.baoliaoitem);
		blTv=(TextView) findViewById(R.id.baoliao);
		listView.setDividerHeight(2);
		
		// The adapter holds the same list object that setListViewData fills, so notifying it is
		// enough to redraw.
		adapter=new BaoliaoAdapter(context, list);
		listView.setAdapter(adapter);
		
		blTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					Intent intent=new Intent();
					intent.setClass(context, HyblActivity.class);
					intent.putExtra("value", username);
					startActivity(intent);		
			}
		});
		getData();
	}
	
	//连接后台获取数据
	private  void getData() { 
		AbSoapParams params = new AbSoapParams();	
		// No parameters are sent; the reply's first property carries the whole record string.
		mAbSoapUtil.call(Constant.WSDL, Constant.NAMESPACE, "xxshxx", params,new AbSoapListener() {
			@Override     
			public void onSuccess(int statusCode, SoapObject content) {       
				progressDialog.dismiss(); 
					try {
						// A first property that prints as anyType{} leaves the list unchanged; a
						// parse error below is caught here and shown as a toast.
						if(!content.getProperty(0).toString().equals("anyType{}"))
						{
					    String  strMsg=content.getProperty(0).toString();
						setListViewData(strMsg);
						System.out.println("返回："+content.getProperty(0).toString());
					} 
						} catch (Exception e) {
					e.printStackTrace();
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
			public void onFailure(int errorCode,SoapFault fault) {       
				progressDialog.dismiss();      
				Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
			}     
		});  

	}
	// 解析返回数据并刷新列表
	private void setListViewData(String str)
	{
		
		 // Records are separated by semicolons and fields by commas, and each record needs at
		 // least three fields. For example "a,b,c;d,e,f" adds two items, built as Info(c, b, a, c)
		 // and Info(f, e, d, f). New items are appended to whatever the list already holds.
		 records=str.split(";");				
		  for(int i = 0;i < records.length;i++){ 
			
			String[] string_Items = records[i].split(","); 
			list.add(new Info(string_Items[2],string_Items[1],string_Items[0],string_Items[2])); 
		  		
		  }		
		  adapter.notifyDataSetChanged();
	}
}

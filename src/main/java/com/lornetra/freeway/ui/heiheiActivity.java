/*
 * Shows a list for the value passed in the "intentid" extra. onCreate binds a tap-to-close layout,
 * and connect sends that value as "gsmc" in a SOAP request while a progress layout is visible. On
 * success the progress layout gives way to the list, and the first property of the reply is handed
 * unparsed to HeiHeiAdapter. On failure the screen closes with a toast.
 */
package com.lornetra.freeway.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.buaa.myhljgst.R;

import com.ab.soap.AbSoapListener;
import com.ab.soap.AbSoapParams;
import com.ab.soap.AbSoapUtil;
import com.lornetra.freeway.adapter.HeiHeiAdapter;
import com.lornetra.freeway.util.Constant;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

public class heiheiActivity extends Activity {
	private Context context;
	
	private AbSoapUtil mAbSoapUtil = null;
	
	private String intentId;
	
	private RelativeLayout rlayout;
	private HeiHeiAdapter adapter;
	private ListView listView = null;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zlist);
        
        //取intent
        intentId=getIntent().getStringExtra("intentid");
        System.out.println("传到第三个Activity的值为"+intentId);
        context=this;
        
        // Tapping the root layout closes the screen, as in the service-area list that uses the
        // same layout file.
        LinearLayout layout=(LinearLayout) findViewById(R.id.layout11);
        layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        
    	// This must be configured before connect(), which sends its request through this instance.
    	mAbSoapUtil = AbSoapUtil.getInstance(this);
    	mAbSoapUtil.setTimeout(10000);
        
        init();
        connect();
	}
	
	private void init() {
		listView = (ListView) findViewById(R.id.mylist1);
		rlayout=(RelativeLayout) findViewById(R.id.progress);
	}
	
	private void connect() {
		AbSoapParams params = new AbSoapParams();
		params.put("gsmc", intentId);
		mAbSoapUtil.call(Constant.WSDL, Constant.NAMESPACE, Constant.FINDXXBYID, params,
				new AbSoapListener() {
					
					@Override
					public void onSuccess(int statusCode, SoapObject response) {
						// The list becomes visible before the adapter is set, so a failure in
						// setListData leaves an empty list with the toast below.
						rlayout.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						
						try {
							// Unlike the service-area screen, this path does no empty-reply check
							// or splitting. Any exception from reading the property or building
							// the adapter is caught and reported as bad data.
							setListData(response.getProperty(0).toString());
						} catch (Exception e) {
							Toast.makeText(context, "数据异常，请退出界面重新进入！",
									Toast.LENGTH_SHORT).show();	
						}
					}
					
					// A transport failure closes the screen with the same message as a SOAP fault.
					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
						finish();
						Toast.makeText(context, "网络连接失败",
								Toast.LENGTH_SHORT).show();	
					}
					
					@Override
					public void onFailure(int statusCode, SoapFault fault) {
						finish();
						Toast.makeText(context, "网络连接失败",
								Toast.LENGTH_SHORT).show();	
					}
				});
	}

	/**
	 * 设置ListView
	 * @param data
	 */
	private void setListData(String data) {
		// All parsing of the raw reply string is left to HeiHeiAdapter.
		adapter=new HeiHeiAdapter(context, data);
		listView.setAdapter(adapter);
	}
	
}

/*
 * Lists the service areas for one highway in a dialog-style screen. onCreate reads the highway
 * name from the "intentid" extra, and connect sends it in a SOAP request while a progress layout
 * is shown. On success the progress layout is hidden, the list is shown, and setListData splits
 * the reply into rows for SjFwqAdapter. A network or SOAP failure closes the screen with a toast.
 * Touching outside the window or tapping the root layout also closes it.
 */
package com.lornetra.freeway.ui;

import android.annotation.SuppressLint;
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
import com.lornetra.freeway.adapter.SjFwqAdapter;
import com.lornetra.freeway.util.Constant;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

/**
 * 服务区pop
 */
public class SjFwqActivity extends Activity {
	
	private Context context;
	
	private AbSoapUtil mAbSoapUtil = null;
	
	private String[] rows;
	private String[][] cells;
	
	private String intentId;
	
	private RelativeLayout rlayout;
	private SjFwqAdapter adapter;
	private ListView listView = null;
	
	@Override
	@SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置点击空白处可以退出
        setFinishOnTouchOutside(true);
        setContentView(R.layout.activity_zlist);
        context=this;
        
        //取intent
        intentId=getIntent().getStringExtra("intentid");
        
        //空白处点击退出
        LinearLayout layout=(LinearLayout) findViewById(R.id.layout11);
        layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        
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
		mAbSoapUtil.call(Constant.WSDL, Constant.NAMESPACE, Constant.FINDFWQXX, params,
				new AbSoapListener() {
					
					@Override
					public void onSuccess(int statusCode, SoapObject response) {
						// The progress layout is swapped for the list before parsing, so a parse
						// failure leaves an empty list under the toast.
						rlayout.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						
						try {
							setListData(response.getProperty(0).toString());
						} catch (Exception e) {
							Toast.makeText(context, "数据异常，请退出界面重新进入！",
									Toast.LENGTH_SHORT).show();	
						}
					}
					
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
		// Only the text before the first hyphen is kept; for example, "a,b;c,d-x" gives the rows
		// "a,b" and "c,d". An empty reply still gives one empty row, because split returns the
		// whole string when no separator is found.
		String tempStr=data.split("-")[0];//去除-
		rows=tempStr.split(";");
		
		// cells mirrors rows as a grid, with one array of comma-separated fields per row; for
		// example, "a,b" becomes {"a","b"}.
		cells=new String[rows.length][];
		for (int i = 0; i < rows.length; i++) {

			String tempAgain[] = rows[i].split(",");

			cells[i] = new String[tempAgain.length];

			for (int j = 0; j < tempAgain.length; j++) {

				cells[i][j] = tempAgain[j];
			}
		}
		// The adapter receives the raw row strings, not the split cells.
		adapter=new SjFwqAdapter(context, rows);
		listView.setAdapter(adapter);
	}
	
}

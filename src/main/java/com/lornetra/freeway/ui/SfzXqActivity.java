/*
 * Shows one toll station's details. onCreate reads the station and highway names from the intent,
 * binds the views, and starts a SOAP detail request while a loading dialog is shown. The reply is
 * one comma-separated record, and setSfzxq spreads it over nine views; the last field is an image
 * location. When the detail call finishes, its listener starts a second SOAP call that maps the
 * station to a city code. That code then drives an HTTP request whose JSON fills the weather line.
 * Tapping the root layout closes the screen.
 */
package com.lornetra.freeway.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.buaa.myhljgst.R;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.soap.AbSoapListener;
import com.ab.soap.AbSoapParams;
import com.ab.soap.AbSoapUtil;
import com.lornetra.freeway.util.Constant;
import com.lornetra.freeway.util.DialogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

/**
 * 收费站详情
 */
public class SfzXqActivity extends Activity {
	
	private Context context;
	private AbSoapUtil mAbSoapUtil = null;
	private AbHttpUtil mAbHttpUtil = null;
	/**
	 * Each instance shows and dismisses its own dialog.
	 */
	private ProgressDialog progressDialog;
	
	//intent值
	private String sfzmc;
	private String gsname;
	
	//收费站详情
	private String[] siteInfo;
	private ImageView fwqimage;
	private TextView zhandian;
	private TextView dizhi;
	private TextView chukou;
	private TextView rukou;
	private TextView chukoudidian;
	private TextView rukoudidian;
	private TextView tianqi;
	private TextView waibudaolu;
	private TextView dianhua;
	private LinearLayout layout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sfzxq);
		// context must be set before init(), because init builds the loading dialog from it and
		// the network callbacks use it for toasts.
		context=this;
		
		//取intent
		Intent intent=getIntent();
		sfzmc=intent.getStringExtra("value");
		gsname=intent.getStringExtra("gaosu");
		
    	mAbSoapUtil = AbSoapUtil.getInstance(this);
    	mAbSoapUtil.setTimeout(10000);
    	mAbHttpUtil = AbHttpUtil.getInstance(this);
    	mAbHttpUtil.setTimeout(10000);
    	
    	// init() must run before getSfzxq(), since the SOAP callbacks dismiss progressDialog and
    	// write to the views that init looks up.
    	init();
    	getSfzxq();
	}
	
	private void init() {
		progressDialog=DialogUtil.loadDialog(context,"正在加载...");
		
		TextView name=(TextView) findViewById(R.id.sfzname);
		name.setText(sfzmc);
		
		//获取控件
		fwqimage=(ImageView) findViewById(R.id.sfztp);
		tianqi=(TextView) findViewById(R.id.tianqi);
		zhandian=(TextView) findViewById(R.id.zhandian);
		dizhi=(TextView) findViewById(R.id.dizhi);
		chukou=(TextView) findViewById(R.id.chukou);
		rukou=(TextView) findViewById(R.id.rukou);
		chukoudidian=(TextView) findViewById(R.id.chukoudidian);
		rukoudidian=(TextView) findViewById(R.id.rukoudidian);
		waibudaolu=(TextView) findViewById(R.id.waibudaolu);
		dianhua=(TextView) findViewById(R.id.dianhua);
		layout=(LinearLayout) findViewById(R.id.sfzmain);
		// The whole root layout acts as a close button.
		layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 * 获取收费站的详情
	 */
	private void getSfzxq() {
		System.out.println("sfzmc:"+sfzmc);
		System.out.println("gsname:"+gsname);
		AbSoapParams params = new AbSoapParams();
		// Both values come straight from the intent extras "gaosu" and "value".
		params.put("gsmc", gsname);
		params.put("sfzmc", sfzmc);
		mAbSoapUtil.call(Constant.WSDL, Constant.NAMESPACE, Constant.FINDSFXQ, params,
				new AbSoapListener() {
					
					@Override
					public void onSuccess(int statusCode, SoapObject response) {
						progressDialog.dismiss();
						try {
							// An empty reply element prints as "anyType{}"; in that case the
							// detail views keep their layout text. Any exception thrown while
							// filling the views lands in the catch below and shows the toast.
							if(!response.getProperty(0).toString().equals("anyType{}")) {
								setSfzxq(response.getProperty(0).toString());
							}
						} catch (Exception e) {
							Toast.makeText(context, "数据异常，请退出界面重新进入！",
									Toast.LENGTH_SHORT).show();	
						}
					}
					
					@Override
					public void onStart() {
					}
					
					@Override
					public void onFinish() {
						// Chaining the weather lookup here means the city-code request starts only
						// after the library reports the detail call finished, so the two SOAP
						// calls run one after the other.
						getWeather();
					}
					
					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
						progressDialog.dismiss();
						Toast.makeText(context, "网络连接失败",
								Toast.LENGTH_SHORT).show();
					}
					
					@Override
					public void onFailure(int statusCode, SoapFault fault) {
						progressDialog.dismiss();
						Toast.makeText(context, "网络连接失败",
								Toast.LENGTH_SHORT).show();	
					}
				});
	}
	
	/**
	 * 设置收费站详情界面
	 * @param site
	 */
	private void setSfzxq(String site) {
		System.out.println("数据："+site);
		// The -1 limit keeps trailing empty fields, so positions stay fixed. For example,
		// "A,B,,,,,,," yields nine entries, while the default split would drop the empty tail and
		// leave two.
		siteInfo=site.split(",",-1);
		for(int i=0;i<siteInfo.length;i++){
			System.out.println("[+"+i+"+]"+siteInfo[i]);
		}
		
		if(siteInfo!=null&&siteInfo.length>0) {
			// Fields are read by position 0 to 8: station, address, exit, entrance, exit place,
			// entrance place, outside road, phone, image location. A record with fewer than nine
			// fields throws here and is reported by the caller's catch block.
			zhandian.setText(siteInfo[0]);
			zhandian.setTextSize(17);
			dizhi.setText(siteInfo[1]);
			dizhi.setTextSize(17);
			chukou.setText(siteInfo[2]);
			chukou.setTextSize(17);
			rukou.setText(siteInfo[3]);
			rukou.setTextSize(17);
			chukoudidian.setText(siteInfo[4]);
			chukoudidian.setTextSize(17);
			rukoudidian.setText(siteInfo[5]);
			rukoudidian.setTextSize(17);
			waibudaolu.setText(siteInfo[6]);
			waibudaolu.setTextSize(17);
			// The literal text "null" for the phone field is shown as an empty line instead.
			if("null".equals(siteInfo[7])) {
				siteInfo[7]="";
			}
			dianhua.setText(siteInfo[7]);
			dianhua.setTextSize(17);
			
			// siteInfo[8] is handed to ImageLoader as the image location, with display settings
			// from Constant.options().
			ImageLoader.getInstance().displayImage(siteInfo[8], fwqimage, Constant.options());
		}
	}
	
	/**
	 * 获取天气
	 */
	private void getWeather() {
		AbSoapParams params = new AbSoapParams();
		// Only the station name is sent; the first property of the reply is taken as the city
		// code.
		params.put("sfz", sfzmc);
		mAbSoapUtil.call(Constant.WSDL, Constant.NAMESPACE, Constant.FINDSFZCSDM, params,
				new AbSoapListener() {
					
					@Override
					public void onSuccess(int statusCode, SoapObject response) {
						progressDialog.dismiss();
						try {
							// This uses the same empty-element check as the detail call; without a
							// city code no weather request is made.
							if(!response.getProperty(0).toString().equals("anyType{}")) {
								getWeatherData(response.getProperty(0).toString());
							}
						} catch (Exception e) {
						    e.printStackTrace();
							Toast.makeText(context, "数据异常，请退出界面重新进入！",
									Toast.LENGTH_SHORT).show();	
						}
					}
					
					@Override
					public void onStart() {
					}
					
					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
						// A transport failure here only closes the dialog, without the toast the
						// detail call shows.
						progressDialog.dismiss();
					}
					
					@Override
					public void onFailure(int statusCode, SoapFault fault) {
						progressDialog.dismiss();
						Toast.makeText(context, "网络连接失败",
								Toast.LENGTH_SHORT).show();	
					}
				});
	}

	/**
	 * 根据城市代码获取天气信息
	 * @param cityCode
	 */
	private void getWeatherData(String cityCode) {
		// The city code becomes part of the request path, and the response body is parsed as JSON.
		String url="http://m.weather.com.cn/atad/"+cityCode+".html";
		mAbHttpUtil.get(url, new AbStringHttpResponseListener() {
			
			@Override
			public void onSuccess(int statusCode, String content) {
				try {
					JSONObject jsonobject=new JSONObject(content);
					// The "weatherinfo" value is read as a string and parsed again into its own
					// object. Its city, temp1, weather1 and wind1 values are then joined with
					// tabs, giving "city\ttemp1\tweather1\twind1".
					JSONObject jsoncity=new JSONObject(jsonobject.getString("weatherinfo"));
					tianqi.setText(jsoncity.getString("city") + "\t" + jsoncity.getString("temp1") + "\t"
							+ jsoncity.getString("weather1") + "\t" + jsoncity.getString("wind1"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onStart() {
			}
			
			@Override
			public void onFinish() {
			}
			
			// HTTP failures are ignored, so the weather line keeps whatever it showed before.
			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
			}
		});
	}
	
}

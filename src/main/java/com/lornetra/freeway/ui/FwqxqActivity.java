/*
 * Shows the detail screen for one service area, named by the launching intent together with a
 * highway name. getFwqxx sends both names to a SOAP method and parses the reply into five colored
 * facility lines and one image URL. The first call's onFinish then starts getWeather, a second
 * SOAP call that returns a code; that code builds the weather URL whose JSON fills one text line.
 * Both calls share the dialog built in init and write to views found there, so init must run
 * before the first request. Any touch-down on the screen closes it.
 */
package com.lornetra.freeway.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MotionEvent;
import android.widget.ImageView;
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
import com.nostra13.universalimageloader.core.assist.ImageSize;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

public class FwqxqActivity extends Activity{
	
	private TextView tianqi;
	private TextView gongce;
	private TextView canyin;
	private TextView chaoshi;
	private TextView qixiu;
	private TextView zhusu;
	private ImageView fwqimage;
	private Context context;
	/**
	 * Reply segments split on the full-width semicolon; indexes 0 to 4 fill gongce, canyin,
	 * chaoshi, qixiu and zhusu in that order.
	 */
	private String[] infoParts;
	/**
	 * The whole reply split on '-'; only index 1 is read, as the image address.
	 */
	private String[] images;
	// ab框架
	private AbSoapUtil mAbSoapUtil = null;
	private AbHttpUtil mAbHttpUtil = null;
	/**
	 * Each instance shows and dismisses its own dialog in its callbacks.
	 */
	private ProgressDialog progressDialog = null;
	private String fwqmc;
	private String gsname;
	ImageSize mImageSize = new ImageSize(100, 100);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fwqxq);
		context = this;
		Intent intent = getIntent();
		// fwqmc goes out as the SOAP parameter "gsmc"'s partner "fwqmc" and is also the only
		// parameter of the weather lookup.
		fwqmc = intent.getStringExtra("value");
		gsname = intent.getStringExtra("gaosu");
		System.out.println("x:"+ fwqmc);
		System.out.println("x:"+ gsname);
		mAbSoapUtil = AbSoapUtil.getInstance(this);
		// Both utilities get the same timeout value of 10000.
		mAbSoapUtil.setTimeout(10000);
		mAbHttpUtil = AbHttpUtil.getInstance(this);
		mAbHttpUtil.setTimeout(10000);
		//初始化控件
		init();
		// Called after init because every callback dismisses progressDialog and the success path
		// writes to the views init looks up.
		getFwqxx();
	}
	
	private void init() {
		progressDialog = DialogUtil.loadDialog(context, "正在加载...");
		TextView sname = (TextView) findViewById(R.id.fwqname);
		sname.setText(fwqmc);
		fwqimage = (ImageView) findViewById(R.id.fwqtp);
		tianqi = (TextView) findViewById(R.id.tianqi);
		gongce = (TextView) findViewById(R.id.gongce);
		canyin = (TextView) findViewById(R.id.canyin);
		chaoshi = (TextView) findViewById(R.id.chaoshi);
		qixiu = (TextView) findViewById(R.id.qixiu);
		zhusu = (TextView) findViewById(R.id.zhusu);
	}

	private void getFwqxx() {
		AbSoapParams params = new AbSoapParams();
		params.put("gsmc",gsname);
		params.put("fwqmc", fwqmc);
		mAbSoapUtil.call(Constant.WSDL, Constant.NAMESPACE, Constant.FindFwqxx,
				params, new AbSoapListener() {
					@Override
					public void onSuccess(int statusCode, SoapObject object) {
						progressDialog.dismiss();
						try {
							// ksoap2 prints an empty property as anyType{}; that case is only
							// logged, so the views keep their layout text.
							if (!object.getProperty(0).toString().equals("anyType{}")) {
								getFwqxxData(object.getProperty(0).toString());
							} else {
								System.out.println("返回数据 ----"
										+ object.getProperty(0).toString());
							}
						} catch (Exception e) {
							e.printStackTrace();
							// Any parse error from the fixed split indexes in getFwqxxData lands
							// here, so one malformed field aborts every field after it.
							Toast.makeText(context, "数据异常，请退出界面重新进入！", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onStart() {
						
					}

					@Override
					public void onFinish() {
						// getWeather is chained here with no check of the outcome, so the weather
						// lookup starts only after this listener finishes.
						getWeather();
					}

					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
						progressDialog.dismiss();
						Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onFailure(int statusCode, SoapFault fault) {
						progressDialog.dismiss();
						// Only a SOAP fault closes the screen; the other failure path dismisses
						// the dialog and leaves the screen open with the same message.
						finish();
						Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
					}

				});
	}

	private void getWeather() {
		AbSoapParams params = new AbSoapParams();
		params.put("fwq", fwqmc);
		mAbSoapUtil.call(Constant.WSDL, Constant.NAMESPACE,
				Constant.FINDFWQCSDM, params, new AbSoapListener() {
					@Override
					public void onSuccess(int statusCode, SoapObject object) {
						progressDialog.dismiss();
						try {
							// Property 0 is taken as the code that goes into the weather URL path.
							getWeatherData(object.getProperty(0).toString());
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(context, "天气加载数据异常！", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onStart() {
					}

					@Override
					public void onFailure(int statusCode, String content, Throwable error) {
						// Unlike the SOAP-fault path, this failure shows no message.
						progressDialog.dismiss();
					}

					@Override
					public void onFailure(int statusCode, SoapFault fault) {
						progressDialog.dismiss();
						Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
					}
				});
	}

	
	private void getFwqxxData(String info) {
		System.out.println("服务区的详情-----------------" + info);
		// Example: "A：有，B：使用；…；E：有，B：未使用-pic.jpg" splits into five parts, and the last is cut at
		// '-' to "E：有，B：未使用".
		infoParts = info.split("；");
		infoParts[infoParts.length-1] = infoParts[infoParts.length-1].split("-")[0];
		// For the same example images becomes [everything before '-', "pic.jpg"]; a '-' inside an
		// earlier field would shift the picture to a later index.
		images = info.split("-");
		if (infoParts!=null && infoParts.length > 0) {
			// Parts beyond index 4 are ignored, and a reply with fewer parts leaves the later
			// views untouched.
			for (int i = 0; i < infoParts.length; i++) {
				if (i == 0) {
					// Each part splits on the full-width comma: the second piece's value after the
					// colon decides the state, the first piece gives label and value; "A：有" with
					// "B：未使用" shows "A：" and "有(未使用)".
					if ("使用".equals(infoParts[0].split("，")[1].split("：")[1])) {
						String label = infoParts[0].split("，")[0].split("：")[0] + "：";
						String value = infoParts[0].split("，")[0].split("：")[1];
						// The label is drawn in #0000cd and the value in #000000 through
						// Html.fromHtml.
						Spanned sp = Html.fromHtml("</font><font color='#0000cd'>"+ label
								+ "</font> </font><font color='#000000'>"+ value + " </font>");
						gongce.setText(sp);							
					} else {
						String label = infoParts[0].split("，")[0].split("：")[0] + "：";
						String value = infoParts[0].split("，")[0].split("：")[1] + "(未使用)";
						Spanned sp = Html.fromHtml("</font><font color='#0000cd'>"+ label
								+ "</font> </font><font color='#000000'>"+ value + " </font>");
						gongce.setText(sp);	
					}
					gongce.setTextSize(17);
					// Every branch loads the same images[1] into fwqimage, so the picture is
					// requested up to five times.
					ImageLoader.getInstance().displayImage(images[1],fwqimage, Constant.options());
				} else if (i == 1) {
					if ("使用".equals(infoParts[1].split("，")[1].split("：")[1])) {
						String label = infoParts[1].split("，")[0].split("：")[0] + "：";
						String value = infoParts[1].split("，")[0].split("：")[1];
						Spanned sp = Html.fromHtml("</font><font color='#0000cd'>"+ label
								+ "</font> </font><font color='#000000'>"+ value + " </font>");
						canyin.setText(sp);							
					} else {
						String label = infoParts[1].split("，")[0].split("：")[0] + "：";
						String value = infoParts[1].split("，")[0].split("：")[1] + "(未使用)";
						Spanned sp = Html.fromHtml("</font><font color='#0000cd'>"+ label
								+ "</font> </font><font color='#000000'>"+ value + " </font>");
						canyin.setText(sp);	
					}
					canyin.setTextSize(17);
					ImageLoader.getInstance().displayImage(images[1],fwqimage, Constant.options());
				} else if (i == 2) {
					if ("使用".equals(infoParts[2].split("，")[1].split("：")[1])) {
						String label = infoParts[2].split("，")[0].split("：")[0] + "：";
						String value = infoParts[2].split("，")[0].split("：")[1];
						Spanned sp = Html.fromHtml("</font><font color='#0000cd'>"+ label
								+ "</font> </font><font color='#000000'>"+ value + " </font>");
						chaoshi.setText(sp);							
					} else {
						String label = infoParts[2].split("，")[0].split("：")[0] + "：";
						String value = infoParts[2].split("，")[0].split("：")[1] + "(未使用)";
						Spanned sp = Html.fromHtml("</font><font color='#0000cd'>"+ label
								+ "</font> </font><font color='#000000'>"+ value + " </font>");
						chaoshi.setText(sp);
					}
					chaoshi.setTextSize(17);
					ImageLoader.getInstance().displayImage(images[1],fwqimage, Constant.options());
				} else if (i == 3){
					if ("使用".equals(infoParts[3].split("，")[1].split("：")[1])) {
						String label = infoParts[3].split("，")[0].split("：")[0] + "：";
						String value = infoParts[3].split("，")[0].split("：")[1];
						Spanned sp = Html.fromHtml("</font><font color='#0000cd'>"+ label
								+ "</font> </font><font color='#000000'>"+ value + " </font>");
						qixiu.setText(sp);							
					} else {
						String label = infoParts[3].split("，")[0].split("：")[0] + "：";
						String value = infoParts[3].split("，")[0].split("：")[1] + "(未使用)";
						Spanned sp = Html.fromHtml("</font><font color='#0000cd'>"+ label
								+ "</font> </font><font color='#000000'>"+ value + " </font>");
						qixiu.setText(sp);
					}
					qixiu.setTextSize(17);
					ImageLoader.getInstance().displayImage(images[1],fwqimage, Constant.options());
				} else if (i == 4){
					if ("使用".equals(infoParts[4].split("，")[1].split("：")[1])) {
						String label = infoParts[4].split("，")[0].split("：")[0] + "：";
						String value = infoParts[4].split("，")[0].split("：")[1];
						Spanned sp = Html.fromHtml("</font><font color='#0000cd'>"+ label
								+ "</font> </font><font color='#000000'>"+ value + " </font>");
						zhusu.setText(sp);							
					} else {
						String label = infoParts[4].split("，")[0].split("：")[0] + "：";
						String value = infoParts[4].split("，")[0].split("：")[1] + "(未使用)";
						Spanned sp = Html.fromHtml("</font><font color='#0000cd'>"+ label
								+ "</font> </font><font color='#000000'>"+ value + " </font>");
						zhusu.setText(sp);
					}
					zhusu.setTextSize(17);
					ImageLoader.getInstance().displayImage(images[1],fwqimage,Constant.options());
				}
			}
		}
	}
	//天气
	private void getWeatherData(String code) {
		// The code is placed between the fixed prefix and ".html"; an empty or odd code still
		// produces a request.
		mAbHttpUtil.get("http://m.weather.com.cn/atad/" + code + ".html",
				new AbStringHttpResponseListener() {
					@Override
					public void onStart() {
						
					}

					@Override
					public void onFinish() {
						
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						System.out.println("天气：" + content);
						// json解析
						JSONObject jsonobject;
						try {
							// The body must hold a "weatherinfo" object; a JSONException is only
							// printed and tianqi keeps its old text.
							jsonobject = new JSONObject(content);
							// getString returns the nested object's JSON text, which is parsed
							// again to read city, temp1, weather1 and wind1.
							JSONObject jsoncity = new JSONObject(jsonobject.getString("weatherinfo"));
							tianqi.setText(jsoncity.getString("city") + "\t" + jsoncity.getString("temp1") + "\t"
									+ jsoncity.getString("weather1") + "\t" + jsoncity.getString("wind1"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, String content,Throwable error) {
						
					}
				});
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN closes the screen; the event still goes to the superclass afterwards.
        switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                //点击屏幕Activity消失
                FwqxqActivity.this.finish();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);

    }
}

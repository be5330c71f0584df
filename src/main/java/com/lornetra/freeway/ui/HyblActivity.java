/*
 * Lets a user type a report and send it with the FBBL SOAP call, together with the user name
 * passed in through the "value" extra. Empty text is refused before any call is made. A first
 * reply property of "0" shows a success toast and closes the screen. Any other reply, and either
 * failure callback, only shows a toast and keeps the text so it can be sent again.
 */
package com.lornetra.freeway.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.buaa.myhljgst.R;

import com.ab.soap.AbSoapListener;
import com.ab.soap.AbSoapParams;
import com.ab.soap.AbSoapUtil;
import com.lornetra.freeway.util.Constant;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

/**
 * 发布爆料页面
 */
public class HyblActivity extends Activity {
	private Context context;
	private EditText contentEt;
	private AbSoapUtil mAbSoapUtil = null;
	private String username;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hybl);
		context = this;
		// The caller passes the user name in the "value" extra; if none was set, it is null and is
		// sent that way.
		username = getIntent().getStringExtra("value");
		mAbSoapUtil = AbSoapUtil.getInstance(this);
		mAbSoapUtil.setTimeout(10000);

		ImageView back = (ImageView) findViewById(R.id.title_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		contentEt = (EditText) findViewById(R.id.editText_content);
		Button sendBtn = (Button) findViewById(R.id.button_send);
		sendBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
	}

	private void send() {
		String content = contentEt.getText().toString();
		// Only a zero-length string is refused; text made only of spaces is still sent.
		if (content.isEmpty()) {
			Toast.makeText(context, "内容不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		AbSoapParams params = new AbSoapParams();
		params.put("username", username);
		params.put("content", content);
		mAbSoapUtil.call(Constant.WSDL, Constant.NAMESPACE, Constant.FBBL, params, new AbSoapListener() {

			@Override
			public void onSuccess(int statusCode, SoapObject so) {
				// The reply's first property is the result code: "0" means success, and any other
				// value counts as failure.
				if ("0".equals(so.getProperty(0).toString())) {
					Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
					finish();
				} else {
					Toast.makeText(context, "发布失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailure(int statusCode, SoapFault fault) {
				Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
}

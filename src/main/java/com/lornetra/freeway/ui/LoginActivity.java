/*
 * Signs a user in with the SOAP LOGIN method, using the phone number and password typed in, and
 * can open the registration screen. Both fields must be non-empty before any call is made. A reply
 * code of "0" saves the name, the password and an islogin flag of 1 to the "login" preferences,
 * then closes the screen. Any other reply, or a network or SOAP fault, only shows a toast and
 * leaves the screen open.
 */
package com.lornetra.freeway.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.buaa.myhljgst.R;

import com.ab.soap.AbSoapListener;
import com.ab.soap.AbSoapParams;
import com.ab.soap.AbSoapUtil;
import com.lornetra.freeway.util.Constant;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

/**
 * 登录页面
 */
public class LoginActivity extends Activity {
	private Context context;
	private EditText nameEt, passwordEt;
	private AbSoapUtil mAbSoapUtil = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		context = this;
		mAbSoapUtil = AbSoapUtil.getInstance(this);
		mAbSoapUtil.setTimeout(10000);

		ImageView back = (ImageView) findViewById(R.id.title_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		nameEt = (EditText) findViewById(R.id.editText_username);
		passwordEt = (EditText) findViewById(R.id.editText_password);
		Button loginBtn = (Button) findViewById(R.id.button_login);
		loginBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
		TextView registerTv = (TextView) findViewById(R.id.textView_register);
		registerTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Registration opens on top of this screen, so this screen stays in the back stack
				// beneath it.
				startActivity(new Intent(context, RegisterActivity2.class));
			}
		});
	}

	private void login() {
		// These are final so the listener can save exactly these values once the call succeeds.
		final String username = nameEt.getText().toString();
		final String password = passwordEt.getText().toString();
		// The name is checked before the password, so when both are empty only the phone-number
		// toast shows.
		if (username.isEmpty()) {
			Toast.makeText(context, "手机号不能为空!", Toast.LENGTH_SHORT).show();
			return;
		}
		if (password.isEmpty()) {
			Toast.makeText(context, "密码不能为空!", Toast.LENGTH_SHORT).show();
			return;
		}
		AbSoapParams params = new AbSoapParams();
		params.put("username", username);
		params.put("password", password);
		mAbSoapUtil.call(Constant.WSDL, Constant.NAMESPACE, Constant.LOGIN, params, new AbSoapListener() {

			@Override
			public void onSuccess(int statusCode, SoapObject so) {
				if ("0".equals(so.getProperty(0).toString())) {
					// 保存登录状态，MyActivity在onResume中读取
					getSharedPreferences("login", MODE_PRIVATE).edit()
							.putString("username", username)
							.putString("password", password)
							.putInt("islogin", 1)
							.commit();
					// commit writes synchronously, so the saved login is stored before the toast
					// shows and the screen finishes.
					Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
					finish();
				} else {
					// Any first property other than "0" is reported as a wrong name or password,
					// whatever the server meant by it.
					Toast.makeText(context, "用户名或密码错误", Toast.LENGTH_SHORT).show();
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

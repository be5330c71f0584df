/*
 * Runs a registration screen that checks the typed fields, lets the user choose or take a photo,
 * crops it to 150x150 and shows it as the avatar. On submit, a worker thread saves the cropped
 * bitmap as a PNG, streams it over a raw socket, then calls the SOAP registration method. It posts
 * a result code to a main-thread Handler that shows a toast or closes the screen. The `photo`,
 * `sj`, `pw` and `registerResult` fields are shared between the UI callbacks and that worker
 * thread.
 */
package com.lornetra.freeway.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.buaa.myhljgst.R;

import com.lornetra.freeway.util.Constant;
import com.lornetra.freeway.util.Tools;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class RegisterActivity2 extends Activity {

	/**
	 * These views are read both on the UI thread in isInputComplete and on the worker thread in
	 * LoginFailureHandler.
	 */
	private EditText phoneEt, chepaiEt, chejiaEt, passwordEt, mpasswordEt;
	private ImageView iconIv;
	private Button button;
	private Context context;
	/**
	 * Holds the last SOAP reply text; null means the call threw or gave no reply.
	 */
	private String registerResult = null;
	private static final String WSDL = Constant.WSDL;
	private static final String REGISTER_METHOD = "zhuce";
	/**
	 * Set by the worker before uploadAvatar runs, because uploadAvatar builds the avatar file name
	 * from it.
	 */
	private String sj;
	private String pw;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		context = this;
		findViewsById();
	}

	/**
	 * 保存头像
	 */
	public void saveMyBitmap(String bitName, Bitmap mBitmap) {
		// The name is bitName plus ".png" under Tools.getSDPath(); for phone "123" the caller
		// passes "123_touxiang", giving "123_touxiang.png", the same name uploadAvatar reads and
		// insertYh sends as "tx".
		File f = new File(Tools.getSDPath() + "/" + bitName + ".png");
		try {
			// A failure here is ignored, since opening the FileOutputStream below creates or
			// truncates the file anyway.
			f.createNewFile();
		} catch (IOException e) {
		}
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(f);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// If the stream cannot be opened nothing is written, but the caller still goes on to
			// upload and register.
			return;
		}
		// PNG is lossless, so Android ignores the quality value of 100 for this format.
		mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
		try {
			fOut.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fOut.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void findViewsById() {
		ImageView back = (ImageView) findViewById(R.id.title_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		phoneEt = (EditText) findViewById(R.id.editText_phone);
		chepaiEt = (EditText) findViewById(R.id.editText_chepai);
		chejiaEt = (EditText) findViewById(R.id.editText_chejia);
		passwordEt = (EditText) findViewById(R.id.editText_password);
		mpasswordEt = (EditText) findViewById(R.id.editText_more_password);
		iconIv = (ImageView) findViewById(R.id.imageView_icon);
		button = (Button) findViewById(R.id.button_reg);
		button.setOnClickListener(registerListener);

		iconIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowPickDialog();

			}
		});

	}

	// 点击头像后弹出的选择框
	private void ShowPickDialog() {
		// Gallery uses request code 1 and camera uses 2; onActivityResult sends both into
		// cropping, which returns with code 3.
		new AlertDialog.Builder(this)
				.setTitle("设置头像...")
				.setNegativeButton("相册",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								Intent intent = new Intent(Intent.ACTION_PICK,
										null);
								intent.setDataAndType(
										MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
										"image/*");
								startActivityForResult(intent, 1);
							}
						})
				.setPositiveButton("拍照",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
								// The camera writes to a fixed image.jpg in the external storage
								// root, which case 2 of onActivityResult reads back.
								Intent intent = new Intent(
										MediaStore.ACTION_IMAGE_CAPTURE);
								// 照片保存到存储卡根目录的 image.jpg
								intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
										.fromFile(new File(Environment
												.getExternalStorageDirectory(),
												"image.jpg")));

								startActivityForResult(intent, 2);
							}
						}).show();

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only results with RESULT_OK reach the switch; any other code besides RESULT_CANCELED is
		// dropped.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// A gallery pick returns the chosen image's URI in the result intent.
				startPhotoZoom(data.getData());
				break;
			case 2:
				// Builds the same path passed as EXTRA_OUTPUT in ShowPickDialog instead of reading
				// the result intent.
				File temp = new File(Environment.getExternalStorageDirectory()
						+ "/image.jpg");
				startPhotoZoom(Uri.fromFile(temp));
				break;
			case 3:
				// The crop result carries the bitmap in its extras because startPhotoZoom asked
				// for return-data.
				if (data != null) {
					setPicToView(data);
				}
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		} else if (resultCode == RESULT_CANCELED) {
			Intent intent = new Intent();
			// With FLAG_ACTIVITY_SINGLE_TOP, if this activity is on top, the running instance
			// receives the intent instead of a new one being created.
			intent.setClass(RegisterActivity2.this, RegisterActivity2.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
	}

	/**
	 * 照片截图功能
	 */
	public void startPhotoZoom(Uri uri) {
		// The implicit crop action is handled by whatever installed app registers it; its result
		// comes back as request code 3.
		Intent intent = new Intent("com.android.camera.action.CROP");

		intent.setDataAndType(uri, "image/*");
		// 开启裁剪
		intent.putExtra("crop", "true");
		// 裁剪框比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// 输出宽高值
		intent.putExtra("outputX", 150);
		// A 1:1 aspect with 150x150 output yields a square avatar bitmap.
		intent.putExtra("outputY", 150);
		// 返回数据
		intent.putExtra("return-data", true);

		startActivityForResult(intent, 3);
	}

	/**
	 * Stays null until a crop succeeds; the worker checks it to decide whether to save and upload
	 * an avatar.
	 */
	private Bitmap photo;

	/**
	 * 将裁剪后的图片显示到界面上
	 */
	private void setPicToView(Intent picdata) {
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			// The cropped bitmap is read from the "data" extra.
			photo = extras.getParcelable("data");
			iconIv.setImageBitmap(photo);
		}
	}

	private View.OnClickListener registerListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Validation runs on the UI thread; each passing click starts a new worker thread.
			if (isInputComplete()) {
				Thread registerThread = new Thread(new LoginFailureHandler());
				registerThread.start();
			}
		}
	};

	/* 处理注册结果的Handler */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Toast.makeText(getApplicationContext(), "用户名已存在", Toast.LENGTH_SHORT).show();
				break;
			case 1:
				// The toast uses the application context, so it still shows after the activity
				// finishes.
				RegisterActivity2.this.finish();
				Toast.makeText(getApplicationContext(), "注册成功!", Toast.LENGTH_SHORT).show();
				break;
			case 2:
				Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};

	class LoginFailureHandler implements Runnable {
		@Override
		public void run() {
			sj = phoneEt.getText().toString();
			pw = passwordEt.getText().toString();
			String cph = chepaiEt.getText().toString();
			String cjh = chejiaEt.getText().toString();
			// The avatar is saved and uploaded before registering, so the "tx" file name sent to
			// the server refers to a file already transmitted.
			if (photo != null) {
				saveMyBitmap(sj + "_touxiang", photo);
				uploadAvatar();
			}
			registerResult = insertYh(sj, pw, cph, cjh);
			// Only the exact string "0" counts as success; null maps to the network-failure
			// message; anything else gets the toast for case 0.
			if ("0".equals(registerResult)) {
				mHandler.sendMessage(mHandler.obtainMessage(1, 0));
			} else if (registerResult == null) {
				mHandler.sendMessage(mHandler.obtainMessage(2, 0));
			} else {
				mHandler.sendMessage(mHandler.obtainMessage(0, 0));
			}
		}
	}

	/**
	 * 注册用户名
	 */
	private String insertYh(String sj, String pw, String cph, String cjh) {

		// The SOAP action below is this namespace followed directly by the method name, with no
		// separator.
		SoapObject request = new SoapObject("http://webServiceDemo01", REGISTER_METHOD);
		request.addProperty("username", sj);
		request.addProperty("password", pw);
		request.addProperty("tx", sj + "_touxiang.png");
		request.addProperty("cph", cph);
		request.addProperty("cjh", cjh);
		request.addProperty("xb", null);
		Log.i("mylog", "request---" + request.getName());
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// With dotNet false, ksoap2 serialises the parameters in the non-.NET style.
		envelope.dotNet = false;

		envelope.setOutputSoapObject(request);
		HttpTransportSE transport = new HttpTransportSE(WSDL);
		String info = null;
		try {
			Log.i("mylog", "info---" + transport);
			transport.call("http://webServiceDemo01" + REGISTER_METHOD, envelope);
			Log.i("mylog", "info");
			SoapObject object = (SoapObject) envelope.bodyIn;
			// Returns the first property of the response body as text; an IOException or
			// XmlPullParserException is printed and leaves info null, which the caller treats as a
			// network failure.
			info = object.getProperty(0).toString();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return info;
	}

	private void uploadAvatar() {
		Socket s = null;
		try {
			try {
				s = new Socket(Constant.UPLOAD_HOST, Constant.UPLOAD_PORT);
				File file = new File(Tools.getSDPath() + "/" + sj
						+ "_touxiang.png");
				// The header is "name;length", for example "123_touxiang.png;2048". It is
				// terminated by "\r" and followed by the raw file bytes, so the receiver knows the
				// name and how many bytes to expect.
				String info = sj + "_touxiang.png;" + file.length();

				BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
						s.getOutputStream());
				FileInputStream fileInputStream = new FileInputStream(file);
				// Copies in chunks of up to 1 MiB (1048576 bytes).
				byte[] buffer = new byte[1048576];
				int length = 0;

				bufferedOutputStream.write(info.getBytes());
				bufferedOutputStream.write("\r".getBytes());

				// Pushes the header onto the socket before the file body is streamed.
				bufferedOutputStream.flush();

				while ((length = fileInputStream.read(buffer)) != -1) {
					bufferedOutputStream.write(buffer, 0, length);
				}
				bufferedOutputStream.flush();
				fileInputStream.close();
				bufferedOutputStream.flush();
				bufferedOutputStream.close();

			} catch (Exception e) {
				// Any failure, including a missing avatar file, is printed; the finally block
				// still closes the socket.
				System.out.println("Error" + e);
			}
		} finally {
			try {
				if (s != null && s.isConnected()) {
					s.close();
				}
				System.out.println("--------------------------");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/* 确认所有信息 */
	private boolean isInputComplete() {
		// These locals shadow the fields; checks run in order, so only the first empty field's
		// toast is shown.
		String sj = phoneEt.getText().toString();
		String cp = chepaiEt.getText().toString();
		String cj = chejiaEt.getText().toString();
		String pw = passwordEt.getText().toString();
		String mpw = mpasswordEt.getText().toString();
		if (sj.isEmpty()) {
			Toast.makeText(context, "手机号不能为空!", Toast.LENGTH_SHORT).show();
		} else if (cp.isEmpty()) {
			Toast.makeText(context, "车牌不能为空!", Toast.LENGTH_SHORT).show();
		} else if (cj.isEmpty()) {
			Toast.makeText(context, "车架号不能为空!", Toast.LENGTH_SHORT).show();
		} else if (pw.isEmpty()) {
			Toast.makeText(context, "密码不能为空!", Toast.LENGTH_SHORT).show();
		} else if (mpw.isEmpty()) {
			Toast.makeText(context, "确认密码不能为空!", Toast.LENGTH_SHORT).show();
		} else if (!pw.equals(mpw)) {
			Toast.makeText(context, "两次输入密码不相同！", Toast.LENGTH_SHORT).show();
		} else {
			return true;
		}
		return false;
	}
}

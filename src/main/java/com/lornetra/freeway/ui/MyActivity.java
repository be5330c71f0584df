/*
 * Account screen that reads the login state from the "login" SharedPreferences (islogin, username,
 * password). onResume reads it again each time, so the screen picks up a login made in
 * LoginActivity when the user returns. The cached isLogin decides the click behaviour: tapping the
 * avatar opens login only when logged out, and the report and ETC entries need isLogin == 1.
 * Logging out clears the preferences and puts the views back to the logged-out look. As on the
 * home screen, two back presses within waitTime close the screen.
 */
package com.lornetra.freeway.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.buaa.myhljgst.R;

import com.ab.soap.AbSoapUtil;
import com.lornetra.freeway.util.Constant;
import com.lornetra.freeway.util.Tools;
import com.lornetra.freeway.util.UpdateManagerWithDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * 
 * ClassName:MyActivity
 *
 */
public class MyActivity extends Activity {

	/**
	 * Created in onCreate with a 10000 ms timeout.
	 */
	private AbSoapUtil mAbSoapUtil = null;
	private Context context;
	private ImageView iconIv;
	private LinearLayout baoliaoLl;
	private LinearLayout etcLl;
	private LinearLayout aboutLl;
	private LinearLayout updateLl;
	private TextView nameTv;
	private String username;
	/**
	 * Holds the islogin preference: 1 means logged in, 0 means not. The click handlers read this
	 * copy rather than the preferences.
	 */
	private int isLogin;// 是否登录
	/**
	 * Assigned in onResume; the logout dialog writes through this reference.
	 */
	private SharedPreferences login;// 是否登录

	private Button cancelBtn;
	//是否退出
    private long waitTime = 2000;
    private long touchTime = 0;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my);
		context = this;
		 
		//创建AbSoapUtil实例
	    mAbSoapUtil = AbSoapUtil.getInstance(MyActivity.this);
	    //设置超时时间
	    mAbSoapUtil.setTimeout(10000);
	    // init runs inside onCreate, which always comes before onResume, so nameTv, iconIv and
	    // cancelBtn exist when onResume uses them.
	    init();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Read again on every resume so the screen matches a login or logout done on another
		// screen.
		login = getSharedPreferences("login", MODE_PRIVATE);
		isLogin = login.getInt("islogin", 0);
		username = login.getString("username", "");
		// Only the logged-in case changes views here; the logged-out look comes from the layout or
		// from the logout handler.
		if (isLogin == 1) {
			nameTv.setText("欢迎您，" + username);
			// The avatar is a per-user file under the SD path; for example, user "abc" gives
			// <sdpath>/abc_touxiang.png.
			String path = Tools.getSDPath()+"/"+username+"_touxiang.png";
			// Wraps the path in the file scheme so ImageLoader reads the image from local storage.
			String imageUri = ImageDownloader.Scheme.FILE.wrap(path);
			ImageLoader.getInstance().displayImage(imageUri, iconIv,  Constant.option2());
			cancelBtn.setVisibility(View.VISIBLE);
		}
	}
	
	private void init(){
		iconIv = (ImageView) this.findViewById(R.id.icon);
		baoliaoLl = (LinearLayout) this.findViewById(R.id.LinearLayout_baoliao);
		etcLl = (LinearLayout) this.findViewById(R.id.LinearLayout_etc);
		aboutLl = (LinearLayout) this.findViewById(R.id.LinearLayout_about);
		updateLl = (LinearLayout) this.findViewById(R.id.LinearLayout_update);
		
		nameTv = (TextView) this.findViewById(R.id.textView_name);
		cancelBtn = (Button) this.findViewById(R.id.button_cancel);
		
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 注销提示
				AlertDialog.Builder builder = new AlertDialog.Builder(MyActivity.this);
				builder.setTitle("注销登录");
				builder.setMessage("是否确定注销吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Each key is written by its own edit and committed synchronously; the
						// password is cleared along with the username.
						login.edit().putString("username", "").commit();
						login.edit().putString("password", "").commit();
						login.edit().putInt("islogin", 0).commit();
						// Updating the cached flag makes the other click handlers act as logged
						// out straight away, without waiting for onResume.
						isLogin = 0;
						iconIv.setImageResource(R.drawable.touxiang_2);
						nameTv.setText("点击登录");
						cancelBtn.setVisibility(View.GONE);
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.show();
			}
		});
		
		iconIv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// While logged in, tapping the avatar does nothing.
				if(isLogin == 0){
					Intent intent = new Intent();
					intent.setClass(context, LoginActivity.class);
					startActivity(intent);
				}
			}
		});
		
		baoliaoLl.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(isLogin == 1){
							Intent intent = new Intent();
							intent.setClass(context, BaoliaoActivity.class);
							// The username is passed under the "value" extra.
							intent.putExtra("value", username);
							startActivity(intent);
						}
						else if(isLogin == 0){
							Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
						}
					}
				});
		
		etcLl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isLogin == 1){

					// For logged-in users this entry only shows a toast.
					Toast.makeText(context, "即将开放", Toast.LENGTH_SHORT).show();
				}
				else if(isLogin == 0){
					// Any isLogin value other than 0 or 1 matches no branch and does nothing.
					Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		aboutLl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MyActivity.this, AboutActivity.class);
				startActivity(intent);
			}
		});
		
		updateLl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new manager is created on each tap, and it shows its own dialog.
				UpdateManagerWithDialog manager = new UpdateManagerWithDialog(context);
				manager.checkUpdate();
			}
		});
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
    // Same double-press exit as the home screen: a press at least 2000 ms after the last toast
    // shows the toast again, and a quicker press finishes the screen.
    if (keyCode == KeyEvent.KEYCODE_BACK) 
    {
        long currentTime = System.currentTimeMillis();    
        if((currentTime-touchTime)>=waitTime) 
        {
            Toast.makeText(this, "再按一次返回键退出高速通", Toast.LENGTH_SHORT).show();
            touchTime = currentTime;    
        }else{
            finish();
        }
        return true;
    }
    return super.onKeyDown(keyCode, event);
   }
	
}

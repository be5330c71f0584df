/*
 * Home screen that fills its layout, links seven text entries to screens, and starts two network
 * loads and an update check from onCreate. One MyListener routes each tap by view id to its target
 * Activity. An HTTP GET fills the scrolling ticker. A SOAP call returns a list of banner entries;
 * each entry is inflated into the sliding view, which then starts playing. Both callbacks use
 * fields that init sets before the requests are sent. The back key needs two presses within
 * waitTime to close the screen.
 */
package com.lornetra.freeway.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.buaa.myhljgst.R;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.soap.AbSoapListener;
import com.ab.soap.AbSoapParams;
import com.ab.soap.AbSoapUtil;
import com.ab.view.sliding.AbSlidingPlayView;
import com.lornetra.freeway.connect.http.HtmlService;
import com.lornetra.freeway.custom.mAutoScrollTextView;
import com.lornetra.freeway.util.Constant;
import com.lornetra.freeway.util.UpdateManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

/**
 * 
 * ClassName:MainActivity
 *
 */
@SuppressWarnings("deprecation")
public class MainActivity extends Activity {
	/**网络请求*/
	private AbHttpUtil mAbHttpUtil = null;
	/**
	 * SOAP helper with a 10000 ms timeout; init uses it once to load the banner list.
	 */
	private AbSoapUtil mAbSoapUtil = null;
	/**
	 * Set at the start of init, before the SOAP request, because the success callback inflates
	 * each banner item with it.
	 */
	public LayoutInflater mInflater;
	private AbSlidingPlayView mSlidingPlayView;
	private TextView sslk;
	private TextView lkzx;
	private TextView gsfw;
	private TextView lsjs;
	private TextView ytjd;
	private TextView ljtc;
	private TextView jfjs;
	private mAutoScrollTextView autoScrollTextView;
	
   //是否退出
    private long waitTime = 2000;
    /**
     * Time of the last back press that showed the toast. Starting at 0 means the first press
     * always shows the toast.
     */
    private long touchTime = 0;
	
	/**
	 * setContentView must run before init, because init looks up every view by id.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home2);
		init();
	}
	
	
	
	@SuppressLint("InflateParams")
	private void init(){
		mInflater = LayoutInflater.from(this);
		mSlidingPlayView = (AbSlidingPlayView)this.findViewById(R.id.mAbSlidingPlayView);
		autoScrollTextView = (mAutoScrollTextView)this.findViewById(R.id.gundong);
		sslk = (TextView) this.findViewById(R.id.shishilukuang);
		lkzx = (TextView) this.findViewById(R.id.lukuangzixun);
		gsfw = (TextView) this.findViewById(R.id.gaosufuwu);
		lsjs = (TextView) this.findViewById(R.id.lvsejiashi);
		ytjd = (TextView) this.findViewById(R.id.yantujingdian);
		ljtc  = (TextView) this.findViewById(R.id.longjiangtechan);
		jfjs = (TextView) this.findViewById(R.id.jiaofeijisuan);
		
		// Each entry gets its own MyListener instance. The listener keeps no state and decides
		// what to open from the clicked view's id.
		sslk.setOnClickListener(new MyListener());
		lkzx.setOnClickListener(new MyListener());
		gsfw.setOnClickListener(new MyListener());
		lsjs.setOnClickListener(new MyListener());
		ytjd.setOnClickListener(new MyListener());
		ljtc.setOnClickListener(new MyListener());
		jfjs.setOnClickListener(new MyListener());
		/**
		 * 首页滚动信息
		 */
			//创建http请求实例
		    mAbHttpUtil = AbHttpUtil.getInstance(MainActivity.this);
		    //设置超时时间
		    mAbHttpUtil.setTimeout(10000);
		    //get请求
		    mAbHttpUtil.get("http://news.highway.example//zmjl/ts/current.ashx", new AbStringHttpResponseListener() {
				
		    	//获取数据成功会调用这里
				@Override
				public void onSuccess(int statusCode, String content) {
					// If the response can't be turned into text, the exception is printed and the
					// ticker keeps whatever it already showed.
					try {
						//获取首页滚动信息
						autoScrollTextView.setText(HtmlService.getText(content));
					} catch (Exception e) {
						// Failures are only logged here; onFailure is empty, so a failed request
						// leaves the ticker as it was.
						e.printStackTrace();
					}
				}
				
				// 开始执行前
				@Override
				public void onStart() {
					
				}
				
				// 完成后调用，失败，成功
				@Override
				public void onFinish() {
					
				}
				
				// 失败，调用
				@Override
				public void onFailure(int statusCode, String content,
						Throwable error) {
					
				}
			});
		
		/**
		 * 滑动宣传栏图片
		 */
	    //创建参数实例
	    AbSoapParams params = new AbSoapParams();
	    //创建AbSoapUtil实例
	    mAbSoapUtil = AbSoapUtil.getInstance(this);
	    //设置超时时间
	    mAbSoapUtil.setTimeout(10000);
	    //调用Service
	    mAbSoapUtil.call(Constant.WSDL, Constant.NAMESPACE, Constant.GGFB, 
	    		params, new AbSoapListener() {
				
	    			//调用成功后会调用这里
					@SuppressWarnings("unused")
					@Override
					public void onSuccess(int statusCode, SoapObject object) {
						// Property 0 holds the banner list as a single string and is logged before
						// it is parsed.
						System.out.println("---GGFB---"+object.getProperty(0).toString());
						// Entries are split on ';' and each entry's fields on ','. Example:
						// "a.jpg,x;b.jpg,y;" gives ["a.jpg,x", "b.jpg,y"], because String.split
						// drops the trailing empty item.
						String[] adUrl = object.getProperty(0).toString().split(";");
						String url[];
						for(int i=0;i<adUrl.length;i++ )
				   		{
				   		   System.out.println("["+i+"]"+adUrl[i]);
				   		   //跳过空项
				   		   if(adUrl[i].equals("")||(adUrl[i].equals(",")))
				   		   {
				   			   // A bare "," split on ',' gives an empty array, so url[0] would
				   			   // throw; that is why such entries are skipped.
				   			   continue;
				   		   }
				   		   // Only the first field, the image address, is used; any other fields
				   		   // are ignored.
				   		   url = adUrl[i].split(",");
						// The parent is null because addView attaches the item to the sliding view
						// afterwards.
						View mPlayView = mInflater.inflate(R.layout.play_view_item, null); 
						ImageView mPlayImage = (ImageView)mPlayView.findViewById(R.id.mPlayImage);
						// ImageLoader fetches the image in the background and draws it into the
						// item once it arrives.
						ImageLoader.getInstance().displayImage(url[0], mPlayImage, Constant.options2());
						mSlidingPlayView.addView(mPlayView);
				   		}
						// Play starts only after every entry in the loop has been added.
						mSlidingPlayView.startPlay();//开始轮播效果 
					}

					// Both failure callbacks are empty, so a failed call shows no banner images
					// and no error message.
					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
						
					}

					@Override
					public void onFailure(int statusCode, SoapFault fault) {
						
					}
				});
	    
	    /**
	     * 检查更新
	     */
		UpdateManager manager = new UpdateManager(MainActivity.this);
		// The update check runs every time onCreate runs, and it does not wait for either network
		// callback.
		manager.checkUpdate();
	}

	public class MyListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			Intent intent;
			// Ids that are not listed fall through and do nothing.
			switch (v.getId()) {
			case R.id.shishilukuang:
				intent = new Intent(MainActivity.this,FreewayMapActivity.class);
				startActivity(intent);
				break;
			case R.id.lukuangzixun:
				intent = new Intent(MainActivity.this,RoadListActivity.class);
				// Both road entries open RoadListActivity; the "flag" extra (1 here, 2 below)
				// tells that screen which mode to use.
				intent.putExtra("flag", 1);
				startActivity(intent);
				break;
			case R.id.gaosufuwu:
				intent = new Intent(MainActivity.this,RoadListActivity.class);
				intent.putExtra("flag", 2);
				startActivity(intent);
				break;
			case R.id.yantujingdian:
				intent = new Intent(MainActivity.this,SceenicActivity.class);
				startActivity(intent);
				break;
			case R.id.lvsejiashi:
				intent = new Intent(MainActivity.this,LsjsActivity.class);
				startActivity(intent);
				break;
			case R.id.longjiangtechan:
				intent = new Intent(MainActivity.this,SpecialtyActivity.class);
				startActivity(intent);
				break;
			case R.id.jiaofeijisuan:
				intent = new Intent(MainActivity.this,ChargeActivity.class);
				startActivity(intent);
				break;
			}
		}
		
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
    // Example: touchTime is 0 and the user presses back at t=10000, so 10000 >= 2000 and the toast
    // shows, with touchTime set to 10000. A press at 11500 gives 1500 < 2000, so the screen
    // finishes. A press at 12500 would show the toast again.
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
        // Returning true consumes the back key, so the default back handling never runs.
        return true;
    }
    // All other keys get the default Activity handling.
    return super.onKeyDown(keyCode, event);
   }
}

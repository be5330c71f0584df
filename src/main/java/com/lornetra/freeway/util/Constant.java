/*
 * Holds the app's shared settings in one place: the web service address and namespace, the service
 * method names, the avatar upload host and port, the update document address, and factories for
 * Universal Image Loader display settings. Every field is public static and not final, so any code
 * can reassign it and every later reader sees the new value. Each options method builds a fresh
 * DisplayImageOptions with a placeholder drawable for empty and failed loads, ARGB_8888 bitmaps
 * and disk-only caching; some also add rounded corners.
 */
package com.lornetra.freeway.util;

import android.graphics.Bitmap;

import cn.buaa.myhljgst.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class Constant {
	/**
	 * Not final, so it can be replaced at runtime, just as the note above UPLOAD_HOST says of that
	 * field and the others after it.
	 */
	public static  String WSDL = "http://203.0.113.10:8080/fwqxxService/services/Server";
	public static String NAMESPACE="http://webServiceDemo01"; //webservive的命名空间
	public static String GGFB="ggfb";//高管发布的webservive方法名称
	public static String FINDGS="findGs";
	public static String LOGIN="login";//通过登陆接口
	public static String ZHUCE="zhuce";//通过注册接口
	public static String FINDSFZBYGSMC="findSfzByGsmc";//根据公司名称获取关联的收费站
	public static String FINDLK="findLk";
	public static String FINDFWQ="findFwq";
	/**
	 * Differs from FINDFWQ only in letter case, so the two are separate strings: findFwq and
	 * findFWQ.
	 */
	public static String FindFWQ="findFWQ";
	public static String FINDSFZ="findSfz";
	public static String FINDFWQXX="findFWQXX";
	public static String FINDXXBYID="findXxById";
	/**
	 * Likewise differs from FINDFWQXX only in letter case.
	 */
	public static String FindFwqxx="findFwqxx";
	public static String FINDFWQCSDM="findfwqcsdm";//服务区的跨省代码
	public static String FINDSFXQ="findSfxq";
	public static String FINDSFZCSDM="findsfzcsdm";//获取收费站的跨省代码
	public static String FBBL="fbbl";//发布爆料
	public static String FINDJK="findJk";//监控点列表
	/**
	 * Like WSDL, these can be pointed at another server at runtime: the avatar upload socket and
	 * the version document that the update checks read.
	 */
	public static String UPLOAD_HOST = "203.0.113.24";
	public static int UPLOAD_PORT = 8081;
	public static String UPDATE_URL = "http://203.0.113.10:8080/fwqxxService/version.json";
	/**
	 * With the memory cache off, an image shown again is decoded again from the disk cache or the
	 * network. ARGB_8888 keeps full colour at four bytes per pixel.
	 */
	public static  DisplayImageOptions options(){
		DisplayImageOptions options = new DisplayImageOptions.Builder()
			  .showImageForEmptyUri(R.drawable.agx) 
			  .showImageOnFail(R.drawable.agx) 
			  .bitmapConfig(Bitmap.Config.ARGB_8888)
			  .cacheInMemory(false)
			  .cacheOnDisk(true)
			  .build();
		return options;
	}
	/**
	 * Builds the same settings as options(), but as a separate new object.
	 */
	public static  DisplayImageOptions options2(){
		DisplayImageOptions options = new DisplayImageOptions.Builder()
			  .showImageForEmptyUri(R.drawable.agx) 
			  .showImageOnFail(R.drawable.agx) 
			  .bitmapConfig(Bitmap.Config.ARGB_8888)
			  .cacheInMemory(false)
			  .cacheOnDisk(true)
			  .build();
		return options;
	}
	/**
	 * Same as options() plus a RoundedBitmapDisplayer with a corner radius of 90 pixels, so an
	 * image 180 pixels square is shown as a circle.
	 */
	public static  DisplayImageOptions option(){
		DisplayImageOptions options = new DisplayImageOptions.Builder()
			  .showImageForEmptyUri(R.drawable.agx) 
			  .showImageOnFail(R.drawable.agx) 
			  .bitmapConfig(Bitmap.Config.ARGB_8888)
			  .cacheInMemory(false)
			  .cacheOnDisk(true)
              .displayer(new RoundedBitmapDisplayer(90))
			  .build();
		return options;
	}
	/**
	 * Rounded like option(), but it falls back to the rq drawable instead of agx.
	 */
	public static  DisplayImageOptions option2(){
		DisplayImageOptions options = new DisplayImageOptions.Builder()
			  .showImageForEmptyUri(R.drawable.rq) 
			  .showImageOnFail(R.drawable.rq) 
			  .bitmapConfig(Bitmap.Config.ARGB_8888)
			  .cacheInMemory(false)
			  .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(90))
			  .build();
		return options;
	}

    /**
     * Rounded variant whose placeholder for empty URIs and failed loads is icon_error.
     */
    public static DisplayImageOptions IconOption(){

        DisplayImageOptions options = new DisplayImageOptions.Builder()
              .showImageOnFail(R.drawable.icon_error)
              .showImageForEmptyUri(R.drawable.icon_error)
              .bitmapConfig(Bitmap.Config.ARGB_8888)
              .cacheInMemory(false)
              .cacheOnDisk(true)
              .displayer(new RoundedBitmapDisplayer(90))
              .build();
        return options;
    }
}

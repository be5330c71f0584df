/*
 * Sends HTTP requests and returns the response body as a string. The POST path uses
 * HttpURLConnection with a SOAP XML content type and reports any failure as the literal "Connerr".
 * The GET path uses the Apache HttpClient and reports a failure or a non-200 status as an empty
 * string. Both methods are static and keep no state, so each call opens its own connection.
 */
package com.lornetra.freeway.connect.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpEngine {

	
	/**
	 * 以HTTP POST方式发送数据
	 * @param httpUrl 服务地址
	 * @param data   请求报文
	 * @param headers  附加请求头
	 * @return 响应内容，失败时返回"Connerr"
	 */
	public static String sendDataByHttpPost(String httpUrl, byte[] data, Hashtable<String, String> headers) {
		String endata="";
		URL url;
		HttpURLConnection httpConn;
		try {		
			url = new URL(httpUrl);
			Log.i("HttpEngine.httpUrl", httpUrl);
			httpConn = (HttpURLConnection) url.openConnection();
			// 30秒超时
			httpConn.setConnectTimeout(30*1000);
			httpConn.setReadTimeout(30*1000);
			httpConn.setDoOutput(true);
			httpConn.setDoInput(true);
			httpConn.setUseCaches(false);
			// 设置请求方法
			httpConn.setRequestMethod("POST");
			// Caller headers are applied after these two, so a header with the same name replaces
			// them; a null data array fails here and yields "Connerr".
			httpConn.setRequestProperty("Content-length", String.valueOf(data.length));
			httpConn.setRequestProperty("Content-Type", "application/soap+xml");
			
			// 设置附加请求头
			if(headers!=null){
				Iterator<String> itr=headers.keySet().iterator();
				while(itr.hasNext()){
					String fieldName=itr.next();
					String skv=headers.get(fieldName);
					httpConn.setRequestProperty(fieldName, skv);
				}
			}
		} catch (Exception e) {
			Log.e("HttpEngine.sendDataByHttpPost().e", e.toString());
			return "Connerr";
		}
		// Everything above only configures the connection; the request goes out while the body is
		// written below. Any failure from here on also returns "Connerr", so a caller cannot tell
		// a connect error from a read error.
		try {
            // 写入请求体
            OutputStream outputStream = httpConn.getOutputStream();
            outputStream.write(data);
            outputStream.flush();
            outputStream.close();

            // Forces the exchange to complete; the status is not checked, but for error statuses
            // getInputStream throws and the method returns "Connerr".
            httpConn.getResponseCode();
			
			StringBuffer strBuffer=new StringBuffer(); 
			BufferedReader reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream(),"utf-8"));	
			System.out.println(httpConn.getInputStream());			
			String line="";	
			// readLine drops line terminators, so a multi-line reply comes back joined into one
			// line.
			while ((line = reader.readLine()) != null) {
				strBuffer.append(line);
			}
			reader.close();	
			endata=strBuffer.toString();
			Log.e("Http.Res=",">"+strBuffer.toString());
		} catch (Exception e) {
			Log.e("sendDataByHttpPost.e=", e.toString());
			return "Connerr";
		}
		
		return endata;
	}
	
	/**
	 * 以HTTP GET方式获取数据
	 * @param url_string 请求地址
	 * @return 响应内容，失败时返回空字符串
	 */
	public static String sendDataByHttpGet(String url_string){
		HttpGet httpRequest = new HttpGet(url_string);
		String strResult="";
		try{
			HttpClient httpclient = new DefaultHttpClient();
			
			HttpResponse httpResponse = httpclient.execute(httpRequest);
			// Any status other than SUCCESS_CODE leaves the result empty, the same as a thrown
			// exception.
			if(httpResponse.getStatusLine().getStatusCode() == HttpStatus.SUCCESS_CODE){
				strResult = EntityUtils.toString(httpResponse.getEntity());
			}
			
		}catch(Exception e){
			Log.e("HttpEngine.sendDataByHttpGet.e=", e.toString());
		}
		
		return strResult;
	}
}

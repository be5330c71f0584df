package com.lornetra.freeway.connect.http;

/**
 * 调用http接口时返回的状态码常量类
 * 
 */
public class HttpStatus {

	// 成功
	public static final int SUCCESS_CODE = 200;

	// 服务端错误
	public static final int SERVER_FAILURE_CODE = 500;

	// 连接不上网络
	public static final int CONNECT_FAILURE_CODE = 600;
	
	// 连接超时（连接服务器超时，或解析超时）
	public static final int CONNECT_TIMEOUT_CODE = 601;

	// 请求超时
	public static final int RESPONSE_TIMEOUT_CODE = 602;
	
	// 未处理错误（一般程序错误）
	public static final int UNTREATED_CODE = 900;
}

/*
 * A checked exception that carries only a text message, with no cause.
 */
package com.lornetra.freeway.connect.http;

/**
 * 异步任务发布的错误
 */
public class AppError extends Exception {

	private static final long serialVersionUID = 1L;

	public AppError(String message) {
		super(message);
	}
}

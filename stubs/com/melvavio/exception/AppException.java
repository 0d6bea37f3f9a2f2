/*
 * Stand-in for the maker's com.melvavio.exception.AppException, which is not
 * published: a small working replacement with only the members this code uses.
 */
package com.melvavio.exception;

public class AppException extends Exception {

	private static final long serialVersionUID = 1L;

	public AppException(String message, Throwable cause) {
		super(message, cause);
	}
}

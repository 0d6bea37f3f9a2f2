/*
 * Checked exception for rule engine errors. Both constructors pass the message, and optionally the
 * cause, straight to Exception.
 */
package com.melvavio.fp.toprule.api.common;

/**
 * 规则引擎业务异常
 */
public class RuleException extends Exception {

	private static final long serialVersionUID = 1L;

	public RuleException(String message) {
		super(message);
	}

	public RuleException(String message, Throwable cause) {
		super(message, cause);
	}
}

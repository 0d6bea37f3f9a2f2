/*
 * Neither method returns normally. Code "E1" alone throws "[E1]", and message "bad" with code "E1"
 * throws "[E1]bad" wrapping the given cause.
 */
package com.melvavio.fp.toprule.api.common;

/**
 * 抛出带错误码的规则引擎异常，异常信息格式为"[错误码]描述"
 */
public class RuleExceptionUtil {

	public static void throwRuleException(String code) throws RuleException {
		throw new RuleException("[" + code + "]");
	}

	public static void throwRuleException(String msg, String code, Exception e) throws RuleException {
		throw new RuleException("[" + code + "]" + msg, e);
	}
}

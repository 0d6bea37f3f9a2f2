/*
 * Holds result rows in a list that starts empty and has no setter, so callers fill it through the
 * list the getter returns.
 */
package com.melvavio.fp.toprule.api.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 规则引擎返回的结果数据，每行为字段名到字段值的映射
 */
public class RuleResultData {

	private List<Map<String, String>> resultData = new ArrayList<Map<String, String>>();

	public List<Map<String, String>> getResultData() {
		return resultData;
	}
}

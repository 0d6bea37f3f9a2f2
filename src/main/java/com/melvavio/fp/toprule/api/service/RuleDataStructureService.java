/*
 * Turns fact beans into DataBeanType records for the rule engine. convertToCommBean hands every
 * bean to JavaBean2DataBean. convertToCommBeanByFilters keeps only beans whose class simple name
 * matches a filter class, and copies just the filtered members, read through public getters by
 * reflection. The filtered path looks up each member's class in RuleLoadDataService's class map,
 * so that service's loadData must have run first.
 */
package com.melvavio.fp.toprule.api.service;

import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.data.DataBeanType;
import com.melvavio.fp.toprule.api.data.JavaBean2DataBean;
import com.melvavio.fp.toprule.entity.data.ToprulesClassinfo;
import com.melvavio.fp.toprule.entity.data.ToprulesMemberinfo;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class RuleDataStructureService {
	public Logger logger = Logger.getLogger(RuleDataStructureService.class);

	private static RuleDataStructureService instance = null;

	private RuleDataStructureService() {
	}

	public static synchronized RuleDataStructureService getInstance() {
		if (instance == null) {
			instance = new RuleDataStructureService();
		}
		return instance;
	}

	/**
	 * Produces one output per input bean, in the same order; a failing convert stops the whole
	 * call with its RuleException.
	 */
	public List<DataBeanType> convertToCommBean(List factBeanList)
			throws RuleException {
		List<DataBeanType> commBeanList = new ArrayList<DataBeanType>();
		JavaBean2DataBean tool = new JavaBean2DataBean();
		for (java.util.Iterator iter = factBeanList.iterator(); iter.hasNext();) {
			Object bean = iter.next();
			DataBeanType commBean = tool.convert(bean);
			commBeanList.add(commBean);
		}

		return commBeanList;
	}

	public List<DataBeanType> convertToCommBeanByFilters(List factBeanList,
			Map<ToprulesMemberinfo, ToprulesClassinfo> filters)
			throws RuleException {
		RuleLoadDataService dataService = RuleLoadDataService.getInstance();

		List<DataBeanType> commBeanList = new ArrayList<DataBeanType>();

		for (java.util.Iterator iter = factBeanList.iterator(); iter.hasNext();) {
			Object bean = iter.next();
			DataBeanType commBean = new DataBeanType();

			Class factClass = bean.getClass();

			commBean.setClassName(factClass.getName());

			// Only beans whose class appears among the filters are converted
			boolean needCheck = false;
			// If several filter classes share the simple name, the last one found is kept; it is
			// used only in the error message.
			ToprulesClassinfo checkClassInfo = null;
			for (ToprulesClassinfo classInfo : filters.values()) {
				if (factClass.getSimpleName().equals(classInfo.getClassName())) {
					needCheck = true;
					checkClassInfo = classInfo;
				}
			}

			// Unmatched beans are dropped, so the output can be shorter than the input.
			if (!needCheck)
				continue;

			for (ToprulesMemberinfo memberInfo : filters.keySet()) {
				ToprulesClassinfo toprulesClassinfo = dataService
						.getClassInfoMap().get(memberInfo.getClassId());

				// Filters belonging to other classes are skipped; matching uses the simple name,
				// so the package is ignored.
				if (!toprulesClassinfo.getClassName().equals(
						factClass.getSimpleName()))
					continue;
				String memberName = memberInfo.getMemberName();
				// The getter name is built from the member name, e.g. "amount" gives "getAmount".
				// The name must be non-empty, because substring runs outside the try below.
				String getMethodStr = "get"
						+ memberName.substring(0, 1).toUpperCase()
						+ memberName.substring(1);
				try {
					Method method = factClass.getMethod(getMethodStr, null);
					Object value = method.invoke(bean, null);
					// Null values are stored as the string "null".
					if (value == null)
						commBean.addSimpleField(memberName, "null");
					else if (value instanceof BigDecimal) {
						BigDecimal bdValue = (BigDecimal) value;
						// Decimals are rounded half up to the member's scale, which defaults to 2:
						// 1.005 becomes 1.01 and 2.344 becomes 2.34.
						Integer numScale = memberInfo.getNumScale() == null ? 2
								: memberInfo.getNumScale().intValue();
						commBean.addSimpleField(memberName, bdValue.setScale(
								numScale, BigDecimal.ROUND_HALF_UP));
					} else {
						commBean.addSimpleField(memberName, value);
					}
				} catch (Exception e) {
					throw new RuleException(checkClassInfo.getClassName()
							+ "不存在方法:" + getMethodStr);
				}
			}
			commBeanList.add(commBean);
		}
		return commBeanList;
	}

	/**
	 * Standalone demo of the substring split used for getter names; it prints "H" and then "ello
	 * world!".
	 */
	public static void main(String[] args) {
		String hello = "Hello world!";
		try {
			String s = hello.substring(0, 1);
			String s2 = hello.substring(1);
			System.out.println(s);
			System.out.println(s2);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

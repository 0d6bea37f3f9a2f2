/*
 * Converts a JavaBean into a DataBeanType tree by reading its properties with commons-beanutils
 * and sorting each value into null, simple, list, map or bean through getObjectCatagory. Nested
 * beans and list elements recurse through convert, maps are flattened to string fields, and a
 * per-thread list of identity hash codes detects an object met again while it is still being
 * converted. Failures are logged and the partly filled result is returned.
 */
package com.melvavio.fp.toprule.api.data;

import com.melvavio.fp.toprule.api.facts.RuleResult;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;

public class JavaBean2DataBean {
	// 用来判断是否出现递归转换,按线程存放正在转换的JavaBean对象的identityHashCode
	private ThreadLocal<List<Integer>> convertingBeanIds = new ThreadLocal<List<Integer>>();
	private Logger logger =Logger.getLogger(JavaBean2DataBean.class);
	/**
	 * 将JavaBean转换成DataBeanType，递归转换
	 * 
	 * @param bean
	 *            Object
	 * @return DataBeanType，出现异常时返回已转换的部分
	 */
	public DataBeanType convert(Object bean) {
		if (convertingBeanIds.get() == null) {
			convertingBeanIds.set(new LinkedList<Integer>());
		}
		DataBeanType type = new DataBeanType();
		type.setClassName(bean.getClass().getName());
		// The cycle check throws before the try, so for a nested cycle the exception lands in the
		// enclosing call's catch, which logs it and returns what that level had converted.
		if (convertingBeanIds.get().contains(Integer.valueOf(System.identityHashCode(bean)))) {
			throw new RuntimeException("Recursive Obj cannot convert");
		} else {
			convertingBeanIds.get().add(System.identityHashCode(bean));
		}
		try {
			Map map = PropertyUtils.describe(bean);
			Iterator iterator = map.keySet().iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				if("class".equals(key)) 
					continue;
				Object value = map.get(key);
				String valueType = getObjectCatagory(value);
				if ("FIELD_NULLVALUE".equals(valueType)) {
					// A null property is stored as the text "null" with type java.lang.String,
					// which DataBeanType.getValue later warns about.
					type.addSimpleField(key, "null");
				}else if ("FIELD_SIMPLEVALUE".equals(valueType)) {
					type.addSimpleField(key, value);
				} else if ("FIELD_LISTVALUE".equals(valueType)) {
					List list = (List) value;

					DataList dataList = new DataList();
					// Each element is classified on its own; null and nested list elements add
					// nothing, and a change of element type makes DataList.add throw, ending this
					// bean's conversion in the catch below.
					for (int i = 0; i < list.size(); i++) {
						Object object = list.get(i);
						String objType = getObjectCatagory(object);
						if ("FIELD_SIMPLEVALUE".equals(objType))
							dataList.add(object.getClass().getName(),
									object.toString());
						else if ("FIELD_BEANVALUE".equals(objType)) {
							DataBeanType dbt = convert(object);
							dataList.add(dbt);
						}else if ("FIELD_MAPVALUE".equals(objType)) {
							DataBeanType dbt = convertMap((Map) object);
							dataList.add(dbt);
						}
					}
					type.addField(key, dataList);
				} else if ("FIELD_MAPVALUE".equals(valueType)) {
					DataBeanType mapBean = new DataBeanType();
					mapBean.setClassName(value.getClass().getName());
					Map itemMap =(Map)value;
					Iterator iter = itemMap.keySet().iterator();
					while(iter.hasNext()){
						Object itemKey = iter.next();
						Object itemValue = itemMap.get(itemKey);
						// Map values are stored through String.valueOf, so nested objects stay
						// unconverted and a null entry becomes "null".
						mapBean.addSimpleField(itemKey.toString(), String.valueOf(itemValue));
					}
					type.addField(key, mapBean);
				} else if ("FIELD_BEANVALUE".equals(valueType)) {
					DataBeanType toAdd = convert(value);
					// A nested bean with no readable properties is kept as a simple field holding
					// its toString text rather than as an empty DataBean.
					if (toAdd.getFields().size() == 0 ){
						// 如果是空对象
						type.addSimpleField(key, value);
					}
					else
						type.addField(key, toAdd);
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			logger.error("Error occurs when parsing type " + type.getClassName() + "!");
		}
		// Removing the id lets the same object appear again in a sibling property without being
		// taken for a cycle; this also runs after a caught failure.
		convertingBeanIds.get().remove(Integer.valueOf(System.identityHashCode(bean)));
		return type;
	}
	
	private DataBeanType convertMap(Map value){
		DataBeanType mapBean = new DataBeanType();
		mapBean.setClassName(value.getClass().getName());
		Map itemMap = value;
		Iterator iter = itemMap.keySet().iterator();
		while(iter.hasNext()){
			Object itemKey = iter.next();
			Object itemValue = itemMap.get(itemKey);
			mapBean.addSimpleField(itemKey.toString(), String.valueOf(itemValue));
		}
		return mapBean;
	}

	public static void main(String[] args) {
		Date d1 =new Date();
		RuleResult result = new RuleResult();
		DataBeanType type = new JavaBean2DataBean().convert(result);
		String resultStr = type.toXml(new StringConcatXmlConvertor());
		System.out.println(resultStr);
		Date d2 =new Date();
		System.out.println(d2.getTime()-d1.getTime());
	}

	public static boolean isSimpleType(Object value) {
		// Only these five wrapper types count as simple; others such as Date or BigDecimal are
		// classed as beans by getObjectCatagory.
		if ((value instanceof String) || (value instanceof Integer)
				|| (value instanceof Long) || (value instanceof Double)
				|| (value instanceof Boolean)) {
			return true;
		}
		return false;
	}
	
	public static String getObjectCatagory(Object value) {
		if(value == null){
			return "FIELD_NULLVALUE";
		}
		if (isSimpleType(value)) {
			return "FIELD_SIMPLEVALUE";
		} else if (value instanceof List) {
			return "FIELD_LISTVALUE";
		}else if(value instanceof Map){
			return "FIELD_MAPVALUE";
		} else {
			return "FIELD_BEANVALUE";
		}
	}

}

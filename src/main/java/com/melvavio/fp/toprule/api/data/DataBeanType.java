/*
 * Represents a bean as a map from field name to Field, where each Field holds a simple string
 * value, a nested DataBeanType or a DataList. The addField overloads funnel into addField(Field),
 * which stores by key, so a second field with the same key replaces the first. getField and
 * getValue log a missing field or null value instead of throwing, and toXml hands the bean to an
 * IXmlConvertor.
 */
package com.melvavio.fp.toprule.api.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DataBeanType {
	Logger logger =Logger.getLogger(DataBeanType.class);
	
	private Map<String, Field> fields = new HashMap<String, Field>();

	private String className;

	public Map<String, Field> getFields() {
		return fields;
	}

	public void setFields(Map<String, Field> fields) {
		this.fields = fields;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getClassName() {
		return className;
	}

	/**
	 * 获得指定的字段bean
	 * 
	 * @param fieldName
	 *            String
	 * @return Field
	 */
	public Field getField(String fieldName) {
		Field field = fields.get(fieldName);
		if(field == null){			
			logger.error("DataBeanType[Class="+ this.className+"]不存在字段["+fieldName+"]");
		}
		return field;
	}
	public String getValue(String fieldName){
		Field field = getField(fieldName);
		String value = field == null ? null : field.getValue();
		// The literal text "null" counts as null too, because JavaBean2DataBean stores null
		// properties as that string; the value is still returned unchanged.
		if(value==null || "null".equals(value)){
			logger.warn("DataBeanType[Class="+ this.className+"]字段["+fieldName+"]值为null");
		}
		return value;
	}
	/**
	 * 向databean添加字段bean
	 * 
	 * @param fieldBean
	 *            Field
	 */
	public void addField(Field fieldBean) {
		fields.put(fieldBean.getKey(), fieldBean);
	}

	/**
	 * 向databean添加简单值字段
	 * 
	 * @param key
	 *            String
	 * @param value
	 *            Object
	 */
	public void addSimpleField(String key, Object value) {
		Field field = new Field();
		field.setKey(key);
		// The type records the runtime class, e.g. an Integer 5 gives type java.lang.Integer and
		// value "5", so value must be non-null.
		field.setType(value.getClass().getName());
		field.setFieldType("FIELD_SIMPLEVALUE");
		field.setValue(value.toString());
		addField(field);
	}

	public void addField(String key, DataBeanType bean) {
		Field field = new Field();
		field.setType("DataBean");
		field.setFieldType("FIELD_BEANVALUE");
		field.setKey(key);
		field.setBean(bean);
		addField(field);
	}

	public void addField(String key, DataList dataList) {
		Field field = new Field();
		field.setType("DataList");
		field.setFieldType("FIELD_LISTVALUE");
		field.setKey(key);
		field.setDataList(dataList);
		addField(field);
	}

	/**
	 * A null list adds nothing; simple elements keep their class name and text, other elements
	 * that are not lists or maps become DataBeanTypes, and the stored field is the one built by
	 * addField(key, dataList).
	 */
	public void addField(String key, List orgList) {
		if (orgList == null)
			return;
		Field field = new Field();
		field.setType("DataList");
		field.setFieldType("FIELD_BEANVALUE");
		field.setKey(key);
		DataList dataList = new DataList();
		for (int i = 0; i < orgList.size(); i++) {
			Object object = orgList.get(i);
			String fieldType = JavaBean2DataBean.getObjectCatagory(object);
			if ("FIELD_SIMPLEVALUE".equals(fieldType)) {
				dataList.add(object.getClass().getName(), object.toString());
			} else if ("FIELD_BEANVALUE".equals(fieldType)) {
				dataList.add(object instanceof DataBeanType ? (DataBeanType) object : new JavaBean2DataBean().convert(object));
			}
		}
		addField(key, dataList);
	}

	public String toXml(IXmlConvertor convertor) {
		return convertor.toXml(this);
	}
	
	public Integer getId() {
		// DataBeanType does not override hashCode, so this is the identity hash and differs
		// between two beans with equal fields.
		return Integer.valueOf(this.hashCode());
	}

}

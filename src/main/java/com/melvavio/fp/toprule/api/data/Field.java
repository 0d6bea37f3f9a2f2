/*
 * Mutable holder for one field of a DataBeanType: a key, two type strings, and three slots for a
 * simple value, a nested bean or a list. The setters accept any combination of filled slots, so
 * readers must check fieldType to pick the slot that applies.
 */
package com.melvavio.fp.toprule.api.data;

/**
 * DataBeanType的字段：简单值(value)、嵌套bean(bean)或列表(dataList)
 * fieldType取FIELD_SIMPLEVALUE、FIELD_BEANVALUE、FIELD_LISTVALUE
 */
public class Field {
	private String key;

	private String type;

	private String fieldType;

	private String value;

	private DataBeanType bean;

	private DataList dataList;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFieldType() {
		return fieldType;
	}

	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public DataBeanType getBean() {
		return bean;
	}

	public void setBean(DataBeanType bean) {
		this.bean = bean;
	}

	public DataList getDataList() {
		return dataList;
	}

	public void setDataList(DataList dataList) {
		this.dataList = dataList;
	}
}

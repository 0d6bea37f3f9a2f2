/*
 * Ordered list of Field entries that share one type: the first element added fixes the list type,
 * and every later add must match it or a RuntimeException is thrown, e.g. a java.lang.Integer
 * added after a java.lang.String. The bean and simple-value overloads wrap their argument in a
 * Field without a key.
 */
package com.melvavio.fp.toprule.api.data;

import java.util.ArrayList;
import java.util.List;

public class DataList{
	private String type;

	private List<Field> list = new ArrayList<Field>();

	public void add(Field element) {
		if (list().size() == 0) {
			type = element.getType();
		}
		if (!type.equals(element.getType()))
			throw new RuntimeException("the added element type '"
					+ element.getType() + "' does not match the "
					+ "list type: '" + this.getType() + "'");
		list().add(element);
	}

	public void add(DataBeanType bean) {
		Field field = new Field();
		field.setType(bean.getClassName());
		field.setFieldType("FIELD_BEANVALUE");
		field.setBean(bean);
		add(field);
	}

	public void add(String type, String value) {
		Field field = new Field();
		field.setFieldType("FIELD_SIMPLEVALUE");
		field.setType(type);
		field.setValue(value);
		add(field);
	}

	public Field get(Integer idx) {
		return list().get(idx);
	}

	public String getType() {
		return type;
	}



	public Integer getSize() {
		return list().size();
	}

	public List<Field> list() {
		return list;
	}

}

/*
 * Subclass of BaseToprulesDtableField whose identity is the composite ToprulesDtableFieldPK, not a
 * single Long; its constructors only delegate upward.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesDtableField;

public class ToprulesDtableField extends BaseToprulesDtableField {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructor for primary key
	 */
	public ToprulesDtableField(com.melvavio.fp.toprule.entity.data.ToprulesDtableFieldPK id) {
		super(id);
	}

	public ToprulesDtableField() {
		super();
	}

}

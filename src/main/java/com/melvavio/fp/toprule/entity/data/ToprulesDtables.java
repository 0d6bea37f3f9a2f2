/*
 * Subclass of BaseToprulesDtables that adds only a fixed serialVersionUID and an empty and a
 * Long-key constructor.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesDtables;

public class ToprulesDtables extends BaseToprulesDtables {

	private static final long serialVersionUID = 1L;

	public ToprulesDtables() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public ToprulesDtables(java.lang.Long id) {
		super(id);
	}

}

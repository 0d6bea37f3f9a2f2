/*
 * Subclass of BaseToprulesMemberinfo that adds only a fixed serialVersionUID and two constructors,
 * an empty one and one taking the Long key.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesMemberinfo;

public class ToprulesMemberinfo extends BaseToprulesMemberinfo {

	private static final long serialVersionUID = 1L;

	public ToprulesMemberinfo() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public ToprulesMemberinfo(java.lang.Long id) {
		super(id);
	}

}

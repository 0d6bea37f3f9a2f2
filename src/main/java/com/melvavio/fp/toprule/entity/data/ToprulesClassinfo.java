/*
 * Subclass of BaseToprulesClassinfo that adds only a fixed serialVersionUID and two constructors,
 * an empty one and one taking the Long key.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesClassinfo;

public class ToprulesClassinfo extends BaseToprulesClassinfo {

	private static final long serialVersionUID = 1L;

	public ToprulesClassinfo() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public ToprulesClassinfo(java.lang.Long id) {
		super(id);
	}

}

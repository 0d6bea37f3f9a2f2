/*
 * Subclass of BaseToprulesLhsmember that adds only a fixed serialVersionUID and an empty and a
 * Long-key constructor.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesLhsmember;

public class ToprulesLhsmember extends BaseToprulesLhsmember {

	private static final long serialVersionUID = 1L;

	public ToprulesLhsmember() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public ToprulesLhsmember(java.lang.Long id) {
		super(id);
	}

}

/*
 * Subclass of BaseToprulesLhs that adds only a fixed serialVersionUID and an empty and a Long-key
 * constructor.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesLhs;

public class ToprulesLhs extends BaseToprulesLhs {

	private static final long serialVersionUID = 1L;

	public ToprulesLhs() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public ToprulesLhs(java.lang.Long id) {
		super(id);
	}

}

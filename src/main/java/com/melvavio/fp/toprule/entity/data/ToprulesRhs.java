/*
 * Subclass of BaseToprulesRhs that adds only a fixed serialVersionUID and an empty and a Long-key
 * constructor.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesRhs;

public class ToprulesRhs extends BaseToprulesRhs {

	private static final long serialVersionUID = 1L;

	public ToprulesRhs() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public ToprulesRhs(java.lang.Long id) {
		super(id);
	}

}

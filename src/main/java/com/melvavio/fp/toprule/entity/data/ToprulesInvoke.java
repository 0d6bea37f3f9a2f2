/*
 * Subclass of BaseToprulesInvoke that adds only a fixed serialVersionUID and an empty and a
 * Long-key constructor.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesInvoke;

public class ToprulesInvoke extends BaseToprulesInvoke {

	private static final long serialVersionUID = 1L;

	public ToprulesInvoke() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public ToprulesInvoke(java.lang.Long id) {
		super(id);
	}

}

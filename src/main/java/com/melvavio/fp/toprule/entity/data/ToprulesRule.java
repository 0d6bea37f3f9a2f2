/*
 * Subclass of BaseToprulesRule that adds only a fixed serialVersionUID and an empty and a Long-key
 * constructor.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesRule;

public class ToprulesRule extends BaseToprulesRule {

	private static final long serialVersionUID = 1L;

	public ToprulesRule() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public ToprulesRule(java.lang.Long id) {
		super(id);
	}

}

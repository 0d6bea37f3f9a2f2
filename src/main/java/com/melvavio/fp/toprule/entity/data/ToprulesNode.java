/*
 * Subclass of BaseToprulesNode that adds only a fixed serialVersionUID and an empty and a Long-key
 * constructor.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesNode;

public class ToprulesNode extends BaseToprulesNode {

	private static final long serialVersionUID = 1L;

	public ToprulesNode() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public ToprulesNode(java.lang.Long id) {
		super(id);
	}

}

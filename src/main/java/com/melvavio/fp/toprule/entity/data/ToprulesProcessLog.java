/*
 * Subclass of BaseToprulesProcessLog; unlike most sibling entities here, its key constructor takes
 * an Integer, not a Long.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesProcessLog;

public class ToprulesProcessLog extends BaseToprulesProcessLog {

	private static final long serialVersionUID = 1L;

	public ToprulesProcessLog() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public ToprulesProcessLog(java.lang.Integer id) {
		super(id);
	}

}

/*
 * Subclass of BaseToprulesInvokeLog that adds only a fixed serialVersionUID and constructors
 * forwarding to the base class.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesInvokeLog;

public class ToprulesInvokeLog extends BaseToprulesInvokeLog {

	private static final long serialVersionUID = 1L;

	public ToprulesInvokeLog() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public ToprulesInvokeLog(java.lang.Long id) {
		super(id);
	}

	/**
	 * Constructor for required fields
	 */
	public ToprulesInvokeLog(java.lang.Long id, java.lang.String dataPk,
			java.lang.String nodeName, java.lang.String result) {

		// Sets the Long key together with dataPk, nodeName and result, the fields this constructor
		// treats as required.
		super(id, dataPk, nodeName, result);
	}

}

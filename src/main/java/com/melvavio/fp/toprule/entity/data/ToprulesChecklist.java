/*
 * Subclass of BaseToprulesChecklist that adds only a fixed serialVersionUID and constructors that
 * forward to the base class.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesChecklist;

public class ToprulesChecklist extends BaseToprulesChecklist {

	private static final long serialVersionUID = 1L;

	public ToprulesChecklist() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public ToprulesChecklist(java.lang.Long id) {
		super(id);
	}

	/**
	 * Constructor for required fields
	 */
	public ToprulesChecklist(java.lang.Long id, java.lang.String checklistName) {

		// Sets the Long key and checklistName in one call, the two fields this constructor treats
		// as required.
		super(id, checklistName);
	}

}

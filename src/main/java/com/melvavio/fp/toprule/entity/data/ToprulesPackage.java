/*
 * Subclass of BaseToprulesPackage that adds only a fixed serialVersionUID and constructors
 * forwarding to the base class.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesPackage;

public class ToprulesPackage extends BaseToprulesPackage {

	private static final long serialVersionUID = 1L;

	public ToprulesPackage() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public ToprulesPackage(java.lang.Long id) {
		super(id);
	}

	/**
	 * Constructor for required fields
	 */
	public ToprulesPackage(java.lang.Long id, java.lang.String pkgName) {

		// Sets the Long key and pkgName in one call, the two fields this constructor treats as
		// required.
		super(id, pkgName);
	}

}

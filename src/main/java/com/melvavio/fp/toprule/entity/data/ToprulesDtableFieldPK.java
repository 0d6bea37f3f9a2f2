/*
 * Composite key made of a dtableId and a memberinfoId, both Long, held by
 * BaseToprulesDtableFieldPK; this subclass adds only constructors.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesDtableFieldPK;

public class ToprulesDtableFieldPK extends BaseToprulesDtableFieldPK {

	private static final long serialVersionUID = 1L;

	/**
	 * Default Constructor for primary key
	 */
	public ToprulesDtableFieldPK() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public ToprulesDtableFieldPK(java.lang.Long dtableId, java.lang.Long memberinfoId) {
		// Both parts are forwarded in the order dtableId, then memberinfoId.
		super(dtableId, memberinfoId);
	}

}

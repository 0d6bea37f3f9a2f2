/*
 * Entity handled by ToprulesSysParamDAO and keyed by an Integer id, which is why that DAO binds
 * its long id as an Integer.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesSysParam;

public class ToprulesSysParam extends BaseToprulesSysParam {

	private static final long serialVersionUID = 1L;

	public ToprulesSysParam() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public ToprulesSysParam(java.lang.Integer id) {
		super(id);
	}

}

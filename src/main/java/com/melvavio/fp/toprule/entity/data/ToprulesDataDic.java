/*
 * Subclass of BaseToprulesDataDic with no key constructor; its second constructor passes all five
 * required fields to the base class.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesDataDic;

public class ToprulesDataDic extends BaseToprulesDataDic {

	public ToprulesDataDic() {
		super();
	}

	/**
	 * Constructor for required fields
	 */
	public ToprulesDataDic(java.lang.Integer dataTypeNo, java.lang.String dataNo,
			java.lang.String dataTypeName, java.lang.Integer dataNoLen, java.lang.String dataName) {

		// The order matters: type number, data number, type name, data number length, then data
		// name.
		super(dataTypeNo, dataNo, dataTypeName, dataNoLen, dataName);
	}

}

/*
 * Composite key of a ruleId and a pkgId, both Long; ToprulesRulepackagemapDAO.queryByID passes an
 * instance of it straight to Hibernate's get.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesRulepackagemapPK;

public class ToprulesRulepackagemapPK extends BaseToprulesRulepackagemapPK {

	private static final long serialVersionUID = 1L;

	/**
	 * Default Constructor for primary key
	 */
	public ToprulesRulepackagemapPK() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public ToprulesRulepackagemapPK(java.lang.Long ruleId, java.lang.Long pkgId) {
		super(ruleId, pkgId);
	}

}

/*
 * Entity stored by ToprulesRulepackagemapDAO and identified by the composite
 * ToprulesRulepackagemapPK; it adds only constructors over BaseToprulesRulepackagemap.
 */
package com.melvavio.fp.toprule.entity.data;

import com.melvavio.fp.toprule.entity.data.base.BaseToprulesRulepackagemap;

public class ToprulesRulepackagemap extends BaseToprulesRulepackagemap {

	private static final long serialVersionUID = 1L;

	public ToprulesRulepackagemap() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public ToprulesRulepackagemap(com.melvavio.fp.toprule.entity.data.ToprulesRulepackagemapPK id) {
		super(id);
	}

}

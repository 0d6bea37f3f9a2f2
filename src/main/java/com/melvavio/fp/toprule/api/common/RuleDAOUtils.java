/*
 * Gives typed access to the rule engine's data access objects. Each static getter asks
 * RuleApplicationContextUtils for the bean named after the DAO class's simple name and casts the
 * result. Whichever getter runs first in the process triggers loading of the shared context. Every
 * call, including later ones, goes through that class's synchronized lookup. If a bean is
 * registered under one of these names with a different type, the cast fails with a
 * ClassCastException.
 */
package com.melvavio.fp.toprule.api.common;

import com.melvavio.fp.toprule.dao.ToprulesCheckListDAO;
import com.melvavio.fp.toprule.dao.ToprulesClassinfoDAO;
import com.melvavio.fp.toprule.dao.ToprulesDataDicDAO;
import com.melvavio.fp.toprule.dao.ToprulesDtableFieldDAO;
import com.melvavio.fp.toprule.dao.ToprulesInvokeDAO;
import com.melvavio.fp.toprule.dao.ToprulesMemberinfoDAO;
import com.melvavio.fp.toprule.dao.ToprulesPackageDAO;
import com.melvavio.fp.toprule.dao.ToprulesRuleDAO;
import com.melvavio.fp.toprule.dao.ToprulesSysParamDAO;

/**
 * 从Spring上下文获取规则引擎的DAO，Bean名称为DAO的类名
 */
public class RuleDAOUtils {

	public static ToprulesCheckListDAO getToprulesCheckListDAO() {
		// The name string must match a bean name defined in the loaded context exactly, because
		// Spring's getBean throws when no bean has that name.
		return (ToprulesCheckListDAO) RuleApplicationContextUtils.getBean("ToprulesCheckListDAO");
	}

	public static ToprulesClassinfoDAO getToprulesClassinfoDAO() {
		return (ToprulesClassinfoDAO) RuleApplicationContextUtils.getBean("ToprulesClassinfoDAO");
	}

	public static ToprulesDataDicDAO getToprulesDataDicDAO() {
		return (ToprulesDataDicDAO) RuleApplicationContextUtils.getBean("ToprulesDataDicDAO");
	}

	public static ToprulesDtableFieldDAO getToprulesDtableFieldDAO() {
		return (ToprulesDtableFieldDAO) RuleApplicationContextUtils.getBean("ToprulesDtableFieldDAO");
	}

	public static ToprulesInvokeDAO getToprulesInvokeDAO() {
		return (ToprulesInvokeDAO) RuleApplicationContextUtils.getBean("ToprulesInvokeDAO");
	}

	public static ToprulesMemberinfoDAO getToprulesMemberinfoDAO() {
		return (ToprulesMemberinfoDAO) RuleApplicationContextUtils.getBean("ToprulesMemberinfoDAO");
	}

	public static ToprulesPackageDAO getToprulesPackageDAO() {
		return (ToprulesPackageDAO) RuleApplicationContextUtils.getBean("ToprulesPackageDAO");
	}

	public static ToprulesRuleDAO getToprulesRuleDAO() {
		return (ToprulesRuleDAO) RuleApplicationContextUtils.getBean("ToprulesRuleDAO");
	}

	public static ToprulesSysParamDAO getToprulesSysParamDAO() {
		return (ToprulesSysParamDAO) RuleApplicationContextUtils.getBean("ToprulesSysParamDAO");
	}
}

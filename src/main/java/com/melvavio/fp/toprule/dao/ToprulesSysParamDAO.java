/*
 * Stores and reads ToprulesSysParam rows through the HibernateTemplate inherited from
 * HibernateDaoSupport. Each failure becomes a RuleException with one code per operation: SE1701
 * insert, SE1700 delete, SE1702 query and SE1703 update. Lookup by id is built on queryByCondition
 * with an HQL condition, not on a direct get. Delete by id runs that lookup first.
 */
package com.melvavio.fp.toprule.dao;

import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.common.RuleExceptionUtil;
import com.melvavio.fp.toprule.entity.data.ToprulesSysParam;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class ToprulesSysParamDAO extends HibernateDaoSupport {

	public void insert(ToprulesSysParam toprulesSysParam) throws RuleException {

		if (logger.isDebugEnabled()) {
			logger.debug("insert(toprulesSysParam) - start"); //$NON-NLS-1$
		}

		try {
			getHibernateTemplate().save(toprulesSysParam);
		} catch (Exception e) {
			logger.error("insert(toprulesSysParam)", e); //$NON-NLS-1$
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1701", e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("insert(toprulesSysParam) - end"); //$NON-NLS-1$
		}
	}

	public void delete(ToprulesSysParam po) throws RuleException {

		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesSysParam) - start"); //$NON-NLS-1$
		}

		try {
			getHibernateTemplate().delete(po);
		} catch (Exception e) {
			logger.error("delete(ToprulesSysParam)", e); //$NON-NLS-1$
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1700", e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesSysParam) - end"); //$NON-NLS-1$
		}
	}

	public void delete(long id) throws RuleException {

		if (logger.isDebugEnabled()) {
			logger.debug("delete(long) - start"); //$NON-NLS-1$
		}

		try {
			// queryByID yields null when no row matches, and that null goes to delete; any
			// exception, including a RuleException from the lookup, is rethrown here as SE1700.
			getHibernateTemplate().delete(queryByID(id));
		} catch (Exception e) {
			logger.error("delete(long)", e); //$NON-NLS-1$
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1700", e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("delete(long) - end"); //$NON-NLS-1$
		}
	}

	public ToprulesSysParam queryByID(long id) throws RuleException {

		if (logger.isDebugEnabled()) {
			logger.debug("queryByID(long) - start"); //$NON-NLS-1$
		}
		ToprulesSysParam pojo = null;
		try {
			Object[] objList = new Object[1];
			// The long id is narrowed to int and boxed as Integer, matching the Integer key that
			// ToprulesSysParam's constructor takes; 7L binds as 7.
			objList[0] = new Integer((int) id);
			List list = queryByCondition("po.id = ?", objList);
			// An empty result leaves pojo null; if several rows match, only the first is returned.
			if (list.size() > 0) {
				pojo = (ToprulesSysParam) list.get(0);
			}
		} catch (Exception e) {
			logger.error("queryByID(long)", e); //$NON-NLS-1$
			// A RuleException raised inside queryByCondition is also caught here and wrapped again
			// as SE1702.
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1702", e);
		}
		return pojo;
	}

	public List queryByCondition(String whereString, Object[] objList) throws RuleException {

		if (logger.isDebugEnabled()) {
			logger.debug("queryByCondition(String) - start"); //$NON-NLS-1$
		}

		try {
			// The condition follows "from ToprulesSysParam po where", so it must refer to fields
			// through po, and objList fills its ? placeholders in order, as queryByID does with
			// "po.id = ?" and one value.
			List list = getHibernateTemplate().find("from ToprulesSysParam po where " + whereString,
					objList);

			if (logger.isDebugEnabled()) {
				logger.debug("queryByCondition(String) - end"); //$NON-NLS-1$
			}
			return list;
		} catch (Exception e) {
			logger.error("queryByCondition(String)", e); //$NON-NLS-1$
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1702", e);

			if (logger.isDebugEnabled()) {
				logger.debug("queryByCondition(String) - end"); //$NON-NLS-1$
			}
			// Java needs a return on this path; null comes back only if throwRuleException returns
			// without throwing.
			return null;
		}
	}

	public void update(ToprulesSysParam po) throws RuleException {

		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesSysParam) - start"); //$NON-NLS-1$
		}

		try {
			// update reattaches a detached instance and issues an UPDATE, not an INSERT, so new
			// rows go through insert.
			getHibernateTemplate().update(po);
		} catch (Exception e) {
			logger.error("update(ToprulesSysParam)", e); //$NON-NLS-1$
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1703", e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesSysParam) - end"); //$NON-NLS-1$
		}

	}
}

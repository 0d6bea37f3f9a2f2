/*
 * Stores and reads ToprulesRulepackagemap rows, keyed by the composite ToprulesRulepackagemapPK,
 * through the HibernateTemplate inherited from HibernateDaoSupport. A SessionFactory or template
 * must therefore be set before any call. Each write and query catches any exception, logs it and
 * passes it to RuleExceptionUtil.throwRuleException with one code per operation: SE1701 insert,
 * SE1700 delete, SE1702 query and SE1703 for both update and saveOrUpdate. Delete by key first
 * loads the row through queryByID.
 */
package com.melvavio.fp.toprule.dao;

import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.common.RuleExceptionUtil;
import com.melvavio.fp.toprule.entity.data.ToprulesRulepackagemap;
import com.melvavio.fp.toprule.entity.data.ToprulesRulepackagemapPK;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class ToprulesRulepackagemapDAO extends HibernateDaoSupport {

	public void insert(ToprulesRulepackagemap toprulesRulepackagemap) throws RuleException {

		if (logger.isDebugEnabled()) {
			logger.debug("insert(toprulesRulepackagemap) - start"); //$NON-NLS-1$
		}

		try {
			// save makes the transient instance persistent and assigns its identifier; a failure
			// here, such as a duplicate key, is rewrapped below as SE1701.
			getHibernateTemplate().save(toprulesRulepackagemap);
		} catch (Exception e) {
			logger.error("insert(ToprulesRulepackagemap)", e); //$NON-NLS-1$
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1701", e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("insert(ToprulesRulepackagemap) - end"); //$NON-NLS-1$
		}
	}

	public void delete(ToprulesRulepackagemap po) throws RuleException {

		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesRulepackagemap) - start"); //$NON-NLS-1$
		}

		try {
			// Hibernate deletes by identifier, so the instance must already carry its full key.
			getHibernateTemplate().delete(po);
		} catch (Exception e) {
			logger.error("delete(ToprulesRulepackagemap)", e); //$NON-NLS-1$
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1700", e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesRulepackagemap) - end"); //$NON-NLS-1$
		}
	}

	public void delete(ToprulesRulepackagemapPK id) throws RuleException {

		if (logger.isDebugEnabled()) {
			logger.debug("delete(long) - start"); //$NON-NLS-1$
		}

		try {
			// get returns null when no row has this key, and that null is handed to delete; an
			// exception from either call ends in the catch below as SE1700.
			getHibernateTemplate().delete(queryByID(id));
		} catch (Exception e) {
			logger.error("delete(long)", e); //$NON-NLS-1$
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1700", e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("delete(long) - end"); //$NON-NLS-1$
		}
	}

	public ToprulesRulepackagemap queryByID(ToprulesRulepackagemapPK id) throws RuleException {

		if (logger.isDebugEnabled()) {
			logger.debug("queryByID(long) - start"); //$NON-NLS-1$
		}

		// get returns null for a missing key instead of throwing. There is no try block here, so
		// exceptions reach the caller without being wrapped and no end line is logged.
		return (ToprulesRulepackagemap) getHibernateTemplate().get(ToprulesRulepackagemap.class, id);
	}

	public List queryByCondition(String whereString, Object[] objList) throws RuleException {

		if (logger.isDebugEnabled()) {
			logger.debug("queryByCondition(String) - start"); //$NON-NLS-1$
		}

		try {
			// The condition is appended after the alias po, so it must name fields as
			// po.something, and objList fills its ? placeholders in order; a condition with two ?
			// marks needs a two-element array.
			List list = getHibernateTemplate().find("from ToprulesRulepackagemap po where " + whereString,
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

	public void update(ToprulesRulepackagemap po) throws RuleException {

		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesRulepackagemap) - start"); //$NON-NLS-1$
		}

		try {
			// update reattaches a detached instance and issues an UPDATE, not an INSERT, so new
			// rows go through insert.
			getHibernateTemplate().update(po);
		} catch (Exception e) {
			logger.error("update(ToprulesRulepackagemap)", e); //$NON-NLS-1$
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1703", e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesRulepackagemap) - end"); //$NON-NLS-1$
		}

	}

	public void saveOrUpdate(ToprulesRulepackagemap po) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesRulepackagemap) - start"); //$NON-NLS-1$
		}

		try {
			// Hibernate saves the instance if its key marks it as unsaved and updates it
			// otherwise; it shares update's log text and error code SE1703.
			getHibernateTemplate().saveOrUpdate(po);
		} catch (Exception e) {
			logger.error("update(ToprulesRulepackagemap)", e); //$NON-NLS-1$
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1703", e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesRulepackagemap) - end"); //$NON-NLS-1$
		}

	}
}

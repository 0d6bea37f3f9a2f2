/*
 * Saves, loads, updates and deletes ToprulesClassinfo rows through the HibernateTemplate that
 * HibernateDaoSupport supplies. Each method logs start and end at debug level and turns any
 * exception into a RuleException through RuleExceptionUtil, with SE1701 for insert, SE1700 for
 * delete, SE1702 for queries and SE1703 for update. delete(long) depends on queryByID, which
 * depends on queryByCondition.
 */
package com.melvavio.fp.toprule.dao;

import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.common.RuleExceptionUtil;
import com.melvavio.fp.toprule.entity.data.ToprulesClassinfo;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class ToprulesClassinfoDAO extends HibernateDaoSupport {

	public ToprulesClassinfoDAO() {
	}

	/**
	 * Any failure from save is logged and rethrown with code SE1701.
	 */
	public void insert(ToprulesClassinfo toprulesClassinfo) throws RuleException {
	   if (logger.isDebugEnabled()) {
            logger.debug("insert(toprulesClassinfo) - start"); //$NON-NLS-1$
       }
		try {
			this.getHibernateTemplate().save(toprulesClassinfo);
		} catch (Exception e) {
			logger.error("insert(ToprulesClassinfo)", e); //$NON-NLS-1$
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1701", e); //$NON-NLS-1$
		}
		 if (logger.isDebugEnabled()) {
	            logger.debug("insert(ToprulesClassinfo) - end"); //$NON-NLS-1$
	        }
	}

	public void delete(ToprulesClassinfo po) throws RuleException {
		 if (logger.isDebugEnabled()) {
	            logger.debug("delete(ToprulesClassinfo) - start"); //$NON-NLS-1$
	        }
		try {
			this.getHibernateTemplate().delete(po);
		} catch (Exception e) {
			logger.error("delete(ToprulesClassinfo)", e); //$NON-NLS-1$

			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1700", e); //$NON-NLS-1$
		}
		if (logger.isDebugEnabled()) {
            logger.debug("delete(ToprulesClassinfo) - end"); //$NON-NLS-1$
        }
	}

	/**
	 * Deletes whatever queryByID finds. A lookup failure is caught here too, so it comes back with
	 * code SE1700 instead of SE1702.
	 */
	public void delete(long id) throws RuleException {
		if (logger.isDebugEnabled()) {
            logger.debug("delete(long) - start"); //$NON-NLS-1$
        }
		try {

			this.getHibernateTemplate().delete(this.queryByID(id));
		} catch (Exception e) {
			logger.error("delete(long)", e); //$NON-NLS-1$
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1700", e); //$NON-NLS-1$
		}
		if (logger.isDebugEnabled()) {
            logger.debug("delete(long) - end"); //$NON-NLS-1$
        }
	}

	/**
	 * Yields null when no row has this id, and otherwise the first row of the result list.
	 */
	public ToprulesClassinfo queryByID(long id) throws RuleException {
	    if (logger.isDebugEnabled()) {
            logger.debug("queryByID(long) - start"); //$NON-NLS-1$
        }
	    
		ToprulesClassinfo pojo = null;
		try {
			
			Object[] objList = new Object[1];
			// Boxed to Long to fill the one ? placeholder in po.id = ?. For id 7, objList is [7].
			objList[0] = new Long(id);
			List list = this.queryByCondition("po.id = ?", objList); //$NON-NLS-1$

			if (list.size() > 0) {
				pojo = (ToprulesClassinfo) list.get(0);
			}
		} catch (Exception e) {
			logger.error("queryByID(long)", e); //$NON-NLS-1$
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1702", e); //$NON-NLS-1$

		}

		return pojo;
	}

	/**
	 * The caller's whereString follows where unchanged, so it has to use the alias po and ?
	 * placeholders matching objList position by position.
	 */
	public List queryByCondition(String whereString, Object[] objList) throws RuleException {

		if (logger.isDebugEnabled()) {
            logger.debug("queryByCondition(String) - start"); //$NON-NLS-1$
        }
		
		try {
			List list = this.getHibernateTemplate().find(
					"from ToprulesClassinfo po where " + //$NON-NLS-1$
					whereString, objList);
			
			if (logger.isDebugEnabled()) {
	            logger.debug("queryByCondition(String) - end"); //$NON-NLS-1$
	        }
			return list;
		} catch (Exception e) {
			logger.error("queryByCondition(String)", e); //$NON-NLS-1$
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1702", e); //$NON-NLS-1$
		}
		// Runs only if throwRuleException returns without throwing, and then the method returns
		// null.
		if (logger.isDebugEnabled()) {
            logger.debug("queryByCondition(String) - end"); //$NON-NLS-1$
        }
		return null;
	}

	/**
	 * Passes the instance to Hibernate update, and any failure is rethrown with code SE1703.
	 */
	public void update(ToprulesClassinfo po) throws RuleException {
		if (logger.isDebugEnabled()) {
            logger.debug("update(ToprulesClassinfo) - start"); //$NON-NLS-1$
        }
		try {
			getHibernateTemplate().update(po);
		} catch (Exception e) {

			logger.error("update(ToprulesClassinfo)", e); //$NON-NLS-1$
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1703", e); //$NON-NLS-1$

		}
		if (logger.isDebugEnabled()) {
            logger.debug("update(ToprulesClassinfo) - end"); //$NON-NLS-1$
        }
	}
}

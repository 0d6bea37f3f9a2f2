/*
 * Saves, loads, updates and deletes ToprulesChecklist rows through the HibernateTemplate of
 * Spring's HibernateDaoSupport. Each operation logs its start and end at debug level. Any failure
 * is logged and rethrown as a RuleException via RuleExceptionUtil with a code per operation:
 * SE1701 insert, SE1700 delete, SE1702 query, SE1703 update. queryByID is built on
 * queryByCondition, and delete(long) is built on queryByID.
 */
package com.melvavio.fp.toprule.dao;

import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.common.RuleExceptionUtil;
import com.melvavio.fp.toprule.entity.data.ToprulesChecklist;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class ToprulesCheckListDAO extends HibernateDaoSupport {

    public ToprulesCheckListDAO() {
    }

    /**
     * save persists a new entity, and any failure is reported with code SE1701.
     */
    public void insert(ToprulesChecklist toprulesCheckList) throws RuleException {
        if (logger.isDebugEnabled()) {
            logger.debug("insert(toprulesChecklist) - start"); //$NON-NLS-1$
        }
        try {
            this.getHibernateTemplate().save(toprulesCheckList);
        } catch (Exception e) {
            logger.error("insert(toprulesChecklist)", e); //$NON-NLS-1$
            RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1701", e); //$NON-NLS-1$
        }
        if (logger.isDebugEnabled()) {
            logger.debug("insert(toprulesChecklist) - end"); //$NON-NLS-1$
        }
    }

    public void delete(ToprulesChecklist po) throws RuleException {
        if (logger.isDebugEnabled()) {
            logger.debug("delete(ToprulesChecklist) - start"); //$NON-NLS-1$
        }
        try {
            this.getHibernateTemplate().delete(po);
        } catch (Exception e) {
            logger.error("delete(ToprulesChecklist)", e); //$NON-NLS-1$

            RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1700", e); //$NON-NLS-1$
        }
        if (logger.isDebugEnabled()) {
            logger.debug("delete(ToprulesChecklist) - end"); //$NON-NLS-1$
        }
    }

    /**
     * Looks the row up with queryByID and deletes what it returns. An exception from either step,
     * including a RuleException from the lookup, is caught and rethrown with code SE1700.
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
     * Returns null when no row matches, and only the first row when several match.
     */
    public ToprulesChecklist queryByID(long id) throws RuleException {
        if (logger.isDebugEnabled()) {
            logger.debug("queryByID(long) - start"); //$NON-NLS-1$
        }

        ToprulesChecklist pojo = null;
        try {

            Object[] objList = new Object[1];
            // The id is boxed so it can bind to the single ? placeholder: for id 42 the query
            // becomes from ToprulesChecklist po where po.id = ? with 42 bound.
            objList[0] = new Long(id);
            List list = this.queryByCondition("po.id = ?", objList); //$NON-NLS-1$

            if (list.size() > 0) {
                pojo = (ToprulesChecklist) list.get(0);
            }
        } catch (Exception e) {
            logger.error("queryByID(long)", e); //$NON-NLS-1$
            RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1702", e); //$NON-NLS-1$

        }

        return pojo;
    }

    /**
     * whereString is appended verbatim after where, so it must refer to the alias po and use ?
     * placeholders that objList fills in order.
     */
    public List queryByCondition(String whereString, Object[] objList) throws RuleException {

        if (logger.isDebugEnabled()) {
            logger.debug("queryByCondition(String) - start"); //$NON-NLS-1$
        }

        try {
            List list = this.getHibernateTemplate().find(
                    "from ToprulesChecklist po where " + //$NON-NLS-1$
                            whereString, objList);

            if (logger.isDebugEnabled()) {
                logger.debug("queryByCondition(String) - end"); //$NON-NLS-1$
            }
            return list;
        } catch (Exception e) {
            logger.error("queryByCondition(String)", e); //$NON-NLS-1$
            RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1702", e); //$NON-NLS-1$
        }
        // Reached only if throwRuleException returns normally instead of throwing, in which case
        // the caller gets null instead of a list.
        if (logger.isDebugEnabled()) {
            logger.debug("queryByCondition(String) - end"); //$NON-NLS-1$
        }
        return null;
    }

    /**
     * Hibernate update attaches the given instance and schedules its state to be written, and any
     * failure is reported with code SE1703.
     */
    public void update(ToprulesChecklist po) throws RuleException {
        if (logger.isDebugEnabled()) {
            logger.debug("update(ToprulesChecklist) - start"); //$NON-NLS-1$
        }
        try {
            getHibernateTemplate().update(po);
        } catch (Exception e) {

            logger.error("update(ToprulesChecklist)", e); //$NON-NLS-1$
            RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1703", e); //$NON-NLS-1$

        }
        if (logger.isDebugEnabled()) {
            logger.debug("update(ToprulesChecklist) - end"); //$NON-NLS-1$
        }
    }
}

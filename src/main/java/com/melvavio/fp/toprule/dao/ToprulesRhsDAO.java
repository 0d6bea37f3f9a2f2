/*
 * Data access for ToprulesRhs action records on Spring's HibernateTemplate. The insert, update,
 * delete and query methods follow the log-and-wrap pattern, converting any exception into a
 * RuleException with SE1701, SE1700, SE1702 or SE1703. Both queryByID and delete(long) go through
 * queryByCondition. getTopRulesRHSNumber instead runs its own count query inside a
 * HibernateCallback and lets errors pass without wrapping.
 */
package com.melvavio.fp.toprule.dao;

import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.common.RuleExceptionUtil;
import com.melvavio.fp.toprule.entity.data.ToprulesRhs;

import java.sql.SQLException;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class ToprulesRhsDAO extends HibernateDaoSupport {

	/**
	 * <p>
	 *  插入动作信息表
	 * </p>
	 * @param toprulesRhs 动作信息表
	 */
	public void insert(ToprulesRhs toprulesRhs)throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("insert(toprulesRhs) - start");
		}

		try {
			getHibernateTemplate().save(toprulesRhs);
		} catch(Exception e) {
			logger.error("insert(ToprulesRhs)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1701", e);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("insert(ToprulesRhs) - end");
		}
	}

	/**
	 * <p>
	 * 删除动作信息表
	 *
	 * @throws RuleException
	 *
	 */
	public void delete(ToprulesRhs po) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesRhs) - start");
		}

		try {
			getHibernateTemplate().delete(po);
		} catch(Exception e) {
			logger.error("delete(ToprulesRhs)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1700", e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesRhs) - end");
		}
	}

	/**
	 * <p> 删除一个动作信息表
	 * @param id 动作信息表标识
	 *
	 */
	public void delete(long id)throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(long) - start");
		}

		try {
			// queryByID runs first and may return null when nothing matches; that result is handed
			// to delete unchanged, and any lookup RuleException is rewrapped as SE1700.
			getHibernateTemplate().delete(queryByID(id));
		} catch(Exception e) {
			logger.error("delete(long)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1700", e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("delete(long) - end");
		}
	}


	/**
	 * <p> 按照主键值，取得动作信息表
	 * @param id 数据标识
	 * @return com.melvavio.fp.toprule.entity.data.ToprulesRhs 动作信息表
	 * @throws RuleException
	 */
	public ToprulesRhs queryByID(long id) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("queryByID(long) - start");
		}

		ToprulesRhs pojo = null;
		try {
			Object []objList = new Object[1];
			// Boxed as Long for the one ? placeholder, so id 9 binds as 9L.
			objList[0] = new Long(id);
			List list = queryByCondition("po.id = ?", objList);
			// A missing id leaves pojo null; duplicate matches return the first.
			if(list.size() > 0) {
				pojo = (ToprulesRhs)list.get(0);
			}

		} catch(Exception e) {
			logger.error("queryByID(long)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1702", e);
		}
		return pojo;
	}

	/**
	 * <p> 按条件查询动作信息表
	 * @param whereString 查询条件字符串
	 * @param objList 查询条件参数
	 * @return List 满足条件的动作信息表集合
	 * @throws RuleException
	 */
	public List queryByCondition(final String whereString, final Object[] objList) throws RuleException {

		if (logger.isDebugEnabled()) {
			logger.debug("queryByCondition(String) - start");
		}

		try {

			// whereString is spliced in after the alias po, so an empty or malformed condition
			// surfaces as an HQL error wrapped as SE1702.
			List list = getHibernateTemplate().find("from ToprulesRhs po where " + whereString, objList);
			if (logger.isDebugEnabled()) {
				logger.debug("queryByCondition(String) - end");
			}
			return list;

		} catch(Exception e) {
			logger.error("queryByCondition(String)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1702", e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("queryByCondition(String) - end");
		}

		// Reached only when throwRuleException returns normally.
		return null;

	}

	/**
	 * <p> 更新动作信息表
	 * @param po创建类的实体对象
	 * @throws RuleException
	 *
	 */
	public void update(ToprulesRhs po)throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesRhs) - start");
		}

		try {
			getHibernateTemplate().update(po);
		} catch(Exception e) {
			logger.error("update(ToprulesRhs)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1703", e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesRhs) - end");
		}
	}

	/**
	 * Counts action rows whose ruleId equals the argument: a rule with three actions gives 3, and
	 * an unknown ruleId gives 0. It declares no RuleException, so failures inside execute come out
	 * as Spring's unchecked DataAccessException. ruleId must be final so the anonymous callback
	 * can read it.
	 */
	public Long getTopRulesRHSNumber(final String ruleId) {
		Object count=getHibernateTemplate().execute(new HibernateCallback() {
			// The callback receives the Session managed by HibernateTemplate; ruleId is bound as a
			// named parameter rather than concatenated into the HQL.
			public Object doInHibernate(Session s) throws HibernateException,SQLException {
				String hql = "select count(*) from ToprulesRhs as po where po.ruleId = :ruleId";
				Object count = s.createQuery(hql).setParameter("ruleId", ruleId).uniqueResult();
				return count;
			}
		});
		// An HQL count(*) returns a Long in Hibernate 3, so uniqueResult gives one Long even for
		// zero matches and the cast holds.
		return (Long)count;
	}
}

/*
 * Persistence for ToprulesRule definitions over HibernateTemplate. insert, update and
 * delete(entity) call the template directly, queryByID binds the id into a po.id condition through
 * queryByCondition, and delete(long) removes whatever queryByID found. Each method logs any
 * exception and rethrows it through RuleExceptionUtil with SE1701 for insert, SE1700 for delete,
 * SE1702 for queries and SE1703 for update.
 */
package com.melvavio.fp.toprule.dao;

import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.common.RuleExceptionUtil;
import com.melvavio.fp.toprule.entity.data.ToprulesRule;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class ToprulesRuleDAO extends HibernateDaoSupport {

	/**
	 * <p>
	 *  插入记录信息表
	 * </p>
	 * @param toprulesRule 记录信息表
	 */
	public void insert(ToprulesRule toprulesRule)throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("insert(toprulesRule) - start");
		}

		try {
			// save persists the rule as a new row; changes to a stored rule belong in update.
			getHibernateTemplate().save(toprulesRule);
		} catch(Exception e) {
			logger.error("insert(ToprulesRule)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1701", e);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("insert(ToprulesRule) - end");
		}
	}

	/**
	 * <p>
	 * 删除记录信息表
	 *
	 * @throws RuleException

	 */
	public void delete(ToprulesRule po) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesRule) - start");
		}

		try {
			getHibernateTemplate().delete(po);
		} catch(Exception e) {
			logger.error("delete(ToprulesRule)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1700", e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesRule) - end");
		}
	}

	/**
	 * <p> 删除一个记录信息表
	 * @param id 记录信息表标识

	 */
	public void delete(long id)throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(long) - start");
		}

		try {
			// When no rule has the id, null reaches delete; a RuleException from the lookup is
			// caught here and rethrown under SE1700.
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
	 * <p> 按照主键值，取得记录信息表
	 * @param id 数据标识
	 * @return com.melvavio.fp.toprule.entity.data.ToprulesRule 规则定义
	 * @throws RuleException
	 */
	public ToprulesRule queryByID(long id) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("queryByID(long) - start");
		}

		ToprulesRule pojo = null;
		try {
			Object []objList = new Object[1];
			// Boxed as Long, so id 3 runs from ToprulesRule po where po.id = ? bound to 3L.
			objList[0] = new Long(id);
			List list = queryByCondition("po.id = ?", objList);
			// An empty result gives null rather than an exception; only the first of several
			// matches is returned.
			if(list.size() > 0) {
				pojo = (ToprulesRule)list.get(0);
			}

		} catch(Exception e) {
			logger.error("queryByID(long)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1702", e);
		}
		return pojo;
	}

	/**
	 * <p> 按条件查询记录信息表
	 * @param whereString 查询条件字符串
	 * @param objList 查询条件参数
	 * @return List 满足条件的记录信息表集合
	 * @throws RuleException
	 */
	public List queryByCondition(final String whereString, final Object[] objList) throws RuleException {

		if (logger.isDebugEnabled()) {
			logger.debug("queryByCondition(String) - start");
		}

		try {

			// The HQL is the fixed prefix plus whereString, so callers must write conditions
			// against the alias po and give objList values in placeholder order.
			List list = getHibernateTemplate().find("from ToprulesRule po where " + whereString, objList);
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

		// Returned only if throwRuleException returns instead of throwing.
		return null;

	}

	/**
	 * <p> 更新记录信息表
	 * @param po创建类的实体对象
	 * @throws RuleException

	 */
	public void update(ToprulesRule po)throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesRule) - start");
		}

		try {
			// update reattaches the instance and schedules its row for update; any failure becomes
			// SE1703.
			getHibernateTemplate().update(po);
		} catch(Exception e) {
			logger.error("update(ToprulesRule)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1703", e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesRule) - end");
		}
	}
}

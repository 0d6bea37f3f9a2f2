/*
 * Persistence for ToprulesPackage entities through Spring's HibernateTemplate. Writes go straight
 * to the template, queryByID is a thin wrapper over queryByCondition with a po.id condition, and
 * delete(long) reuses queryByID. Failures are logged with their stack trace and turned into
 * RuleException via RuleExceptionUtil, using SE1701, SE1700, SE1702 and SE1703 for insert, delete,
 * query and update.
 */
package com.melvavio.fp.toprule.dao;

import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.common.RuleExceptionUtil;
import com.melvavio.fp.toprule.entity.data.ToprulesPackage;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class ToprulesPackageDAO extends HibernateDaoSupport {

	/**
	 * <p>
	 *  插入结算信息表
	 * </p>
	 * @param toprulesPackage 结算信息表
	 */
	public void insert(ToprulesPackage toprulesPackage)throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("insert(toprulesPackage) - start");
		}

		try {
			// save treats the object as a new row; editing an already stored package goes through
			// update instead.
			getHibernateTemplate().save(toprulesPackage);
		} catch(Exception e) {
			logger.error("insert(ToprulesPackage)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1701", e);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("insert(ToprulesPackage) - end");
		}
	}

	/**
	 * <p>
	 * 删除结算信息表
	 *
	 * @throws RuleException

	 */
	public void delete(ToprulesPackage po) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesPackage) - start");
		}

		try {
			getHibernateTemplate().delete(po);
		} catch(Exception e) {
			logger.error("delete(ToprulesPackage)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1700", e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesPackage) - end");
		}
	}

	/**
	 * <p> 删除一个结算信息表
	 * @param id 结算信息表标识

	 */
	public void delete(long id)throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(long) - start");
		}

		try {
			// A missing id makes queryByID return null, which is passed to delete unchanged;
			// lookup failures arrive here as RuleException and are rewrapped as SE1700, not
			// SE1702.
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
	 * <p> 按照主键值，取得结算信息表
	 * @param id 数据标识
	 * @return com.melvavio.fp.toprule.entity.data.ToprulesPackage 结算信息表
	 * @throws RuleException
	 */
	public ToprulesPackage queryByID(long id) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("queryByID(long) - start");
		}

		ToprulesPackage pojo = null;
		try {
			Object []objList = new Object[1];
			// The id is boxed as Long for the single ? in the condition below.
			objList[0] = new Long(id);
			List list = queryByCondition("po.id = ?", objList);
			// Zero matches return null; if several rows share the id, the first one is returned.
			if(list.size() > 0) {
				pojo = (ToprulesPackage)list.get(0);
			}

		} catch(Exception e) {
			logger.error("queryByID(long)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1702", e);
		}
		return pojo;
	}

	/**
	 * <p> 按条件查询结算信息表
	 * @param whereString 查询条件字符串
	 * @param objList 查询条件参数
	 * @return List 满足条件的结算信息表集合
	 * @throws RuleException
	 */
	public List queryByCondition(final String whereString, final Object[] objList) throws RuleException {

		if (logger.isDebugEnabled()) {
			logger.debug("queryByCondition(String) - start");
		}

		try {

			// The caller's condition follows where verbatim; for example whereString "po.id = ?"
			// with {Long(7)} becomes from ToprulesPackage po where po.id = ? bound to 7.
			List list = getHibernateTemplate().find("from ToprulesPackage po where " + whereString, objList);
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

		// Fallback reached only when throwRuleException does not throw.
		return null;

	}

	/**
	 * <p> 更新结算信息表
	 * @param po创建类的实体对象
	 * @throws RuleException

	 */
	public void update(ToprulesPackage po)throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesPackage) - start");
		}

		try {
			// Any exception thrown by update is logged and wrapped as SE1703.
			getHibernateTemplate().update(po);
		} catch(Exception e) {
			logger.error("update(ToprulesPackage)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1703", e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesPackage) - end");
		}
	}

}

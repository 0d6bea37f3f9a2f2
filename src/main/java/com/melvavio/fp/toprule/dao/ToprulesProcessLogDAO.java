/*
 * Persistence for ToprulesProcessLog records on HibernateTemplate, using the same log-and-wrap
 * pattern. Each public method catches any exception, logs it and hands it to RuleExceptionUtil
 * with SE1701 insert, SE1700 delete, SE1702 query or SE1703 update. queryByID feeds
 * queryByCondition, and delete(long) deletes whatever queryByID returns. Unlike the other DAOs
 * here, the id parameter is bound as an Integer rather than a Long.
 */
package com.melvavio.fp.toprule.dao;

import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.common.RuleExceptionUtil;
import com.melvavio.fp.toprule.entity.data.ToprulesProcessLog;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class ToprulesProcessLogDAO extends HibernateDaoSupport {
	
	/**
	 * <p> 
	 *  插入执行指令记录表
	 * </p>
	 * @param toprulesProcessLog 执行指令记录表
	 */
	public void insert(ToprulesProcessLog toprulesProcessLog)throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("insert(toprulesProcessLog) - start");
		}

		try {
			getHibernateTemplate().save(toprulesProcessLog);
		} catch(Exception e) {
			logger.error("insert(toprulesProcessLog)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1701", e);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("insert(toprulesProcessLog) - end");
		}
	}
	
	/**
	 * <p> 
	 * 删除执行指令记录表
	 * </p>
	 
	 * @throws RuleException
	 *  
	 */
	public void delete(ToprulesProcessLog po) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesProcessLog) - start");
		}

		try {
			getHibernateTemplate().delete(po);
		} catch(Exception e) {
			logger.error("delete(ToprulesProcessLog)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1700", e);
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesProcessLog) - end");
		}
	}
	
	/**
	 * <p> 删除一个执行指令记录表
	 * @param id 执行指令记录表标识
	 *  
	 */
	public void delete(long id)throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(long) - start");
		}

		try {
			// The lookup result is passed to delete as is, which is null when no record has the
			// id; a RuleException from queryByID is caught and reissued as SE1700.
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
	 * <p> 按照主键值，取得执行指令记录表
	 * @param id 数据标识
	 * @return com.melvavio.fp.toprule.entity.data.ToprulesProcessLog 执行指令记录表
	 * @throws RuleException
	 */
	public ToprulesProcessLog queryByID(long id) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("queryByID(long) - start");
		}

		ToprulesProcessLog pojo = null;
		try {
			Object []objList = new Object[1];
			// The long is narrowed to int before boxing as Integer, so values beyond int range
			// wrap: id 2147483648 binds as -2147483648, while id 15 binds as 15.
			objList[0] = new Integer((int) id);
			List list = queryByCondition("po.id = ?", objList);
			// No match yields null; with several matches only the first element is returned.
			if(list.size() > 0) {
				pojo = (ToprulesProcessLog)list.get(0);
			}
			
		} catch(Exception e) {
			logger.error("queryByID(long)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1702", e);
		}
		return pojo;
	}
	
	/**
	 * <p> 按条件查询执行指令记录表
	 * @param whereString 查询条件字符串
	 * @param objList 查询条件参数
	 * @return List 满足条件的执行指令记录表集合
	 * @throws RuleException
	 */
	public List queryByCondition(final String whereString, final Object[] objList) throws RuleException {
		
		if (logger.isDebugEnabled()) {
			logger.debug("queryByCondition(String) - start");
		}

		try {
		
			// The condition is concatenated after from ToprulesProcessLog po where, so it must use
			// the po alias and supply one objList entry per ?, matched by position.
			List list = getHibernateTemplate().find("from ToprulesProcessLog po where " + whereString, objList);
			// The end line is logged here on success; the copy below the catch runs only when
			// throwRuleException returns normally.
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
		
		return null;
		
	}
	
	/**
	 * <p> 更新执行指令记录表
	 * @param po创建类的实体对象
	 * @throws RuleException
	 *  
	 */
	public void update(ToprulesProcessLog po)throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesProcessLog) - start");
		}

		try {
			// update attaches the given instance as persistent; failures are wrapped as SE1703.
			getHibernateTemplate().update(po);
		} catch(Exception e) {
			logger.error("update(ToprulesProcessLog)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1703", e);
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesProcessLog) - end");
		}
	}
}

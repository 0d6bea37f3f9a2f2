/*
 * Data access for ToprulesMemberinfo entities on Spring's HibernateDaoSupport. insert, update and
 * delete(entity) pass the object straight to the HibernateTemplate. queryByID builds a
 * one-parameter id condition and runs it through queryByCondition, and delete(long) looks the row
 * up with queryByID before deleting it. Each method catches any exception, logs it with its stack
 * trace and passes the message and cause to RuleExceptionUtil with a code for the operation:
 * SE1701 insert, SE1700 delete, SE1702 query, SE1703 update.
 */
package com.melvavio.fp.toprule.dao;

import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.common.RuleExceptionUtil;
import com.melvavio.fp.toprule.entity.data.ToprulesMemberinfo;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class ToprulesMemberinfoDAO extends HibernateDaoSupport {
	
	/**
	 * <p> 
	 *  插入运营平台帐号信息表
	 * </p>
	 * @param toprulesMemberinfo 运营平台帐号信息表
	 */
	public void insert(ToprulesMemberinfo toprulesMemberinfo)throws RuleException {
		// logger is the commons-logging instance inherited from Spring's DaoSupport; the guard
		// skips the call when debug logging is off.
		if (logger.isDebugEnabled()) {
			logger.debug("insert(toprulesMemberinfo) - start");
		}

		try {
			getHibernateTemplate().save(toprulesMemberinfo);
		} catch(Exception e) {
			logger.error("insert(ToprulesMemberinfo)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1701", e);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("insert(ToprulesMemberinfo) - end");
		}
	}
	
	/**
	 * <p> 
	 * 删除运营平台帐号信息表
	 * </p>
	 
	 * @throws RuleException
	 *  
	 */
	public void delete(ToprulesMemberinfo po) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesMemberinfo) - start");
		}

		try {
			getHibernateTemplate().delete(po);
		} catch(Exception e) {
			logger.error("delete(ToprulesMemberinfo)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1700", e);
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesMemberinfo) - end");
		}
	}
	
	/**
	 * <p> 删除一个运营平台帐号信息表
	 * @param id 运营平台帐号信息表标识
	 *  
	 */
	public void delete(long id)throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(long) - start");
		}

		try {
			// If no row has the id, queryByID yields null and that null is what gets passed to
			// delete; a RuleException thrown by the lookup is also caught here and rewrapped under
			// SE1700.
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
	 * <p> 按照主键值，取得运营平台帐号信息表
	 * @param id 数据标识
	 * @return com.melvavio.fp.toprule.entity.data.ToprulesMemberinfo 运营平台帐号信息表
	 * @throws RuleException
	 */
	public ToprulesMemberinfo queryByID(long id) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("queryByID(long) - start");
		}

		ToprulesMemberinfo pojo = null;
		try {
			Object []objList = new Object[1];
			// The id is boxed as Long to bind the single positional ?, so id 42 runs from
			// ToprulesMemberinfo po where po.id = ? with 42L.
			objList[0] = new Long(id);
			List list = queryByCondition("po.id = ?", objList);
			// An empty result leaves pojo null instead of raising an error; with several matches
			// only the first list element is kept.
			if(list.size() > 0) {
				pojo = (ToprulesMemberinfo)list.get(0);
			}
			
		} catch(Exception e) {
			logger.error("queryByID(long)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1702", e);
		}
		return pojo;
	}
	
	/**
	 * <p> 按条件查询运营平台帐号信息表
	 * @param whereString 查询条件字符串
	 * @param objList 查询条件参数
	 * @return List 满足条件的运营平台帐号信息表集合
	 * @throws RuleException
	 */
	public List queryByCondition(final String whereString, final Object[] objList) throws RuleException {
		
		if (logger.isDebugEnabled()) {
			logger.debug("queryByCondition(String) - start");
		}

		try {
		
			// whereString is appended verbatim after the alias po, so it must name properties as
			// po.x and objList must hold one value per ?, in order; an empty whereString leaves a
			// bare where and the query fails under SE1702.
			List list = getHibernateTemplate().find("from ToprulesMemberinfo po where " + whereString, objList);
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
		
		// Reached only if throwRuleException returns without throwing.
		return null;
		
	}
	
	/**
	 * <p> 更新运营平台帐号信息表
	 * @param po创建类的实体对象
	 * @throws RuleException
	 *  
	 */
	public void update(ToprulesMemberinfo po)throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesMemberinfo) - start");
		}

		try {
			// update reattaches the given instance to the session, so it needs the identifier of
			// an existing row.
			getHibernateTemplate().update(po);
		} catch(Exception e) {
			logger.error("update(ToprulesMemberinfo)", e);
			//抛出业务异常
			RuleExceptionUtil.throwRuleException(e.getMessage(), "SE1703", e);
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesMemberinfo) - end");
		}
	}
}

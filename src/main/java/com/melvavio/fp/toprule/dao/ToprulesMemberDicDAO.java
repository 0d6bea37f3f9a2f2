/*
 * Stores, removes, loads and queries ToprulesMemberDic rows through the Hibernate template
 * inherited from HibernateDaoSupport, which must be configured before use. Rows are keyed by a
 * Long: queryByID uses the template's get, and delete by id loads through queryByID and then
 * deletes the loaded instance. Every method wraps its template call and reports failures through
 * RuleExceptionUtil: SE1701 for insert, SE1700 for delete, SE1702 for lookups and queries, SE1703
 * for update.
 */
package com.melvavio.fp.toprule.dao;

import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.common.RuleExceptionUtil;
import com.melvavio.fp.toprule.entity.data.ToprulesMemberDic;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * @description 成员字典数据访问组件
 */
public class ToprulesMemberDicDAO extends HibernateDaoSupport {

	/**新增一条数据 **/
	public void insert(ToprulesMemberDic po) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("insert(toprulesMemberinfo) - start"); 
		}
		
		try {
			// save persists the new dictionary row, and any exception becomes SE1701.
			getHibernateTemplate().save(po);
		} catch (Exception e) {
			logger.error("insert(ToprulesMemberDic)", e); 
			RuleExceptionUtil.throwRuleException(e.getMessage(),"SE1701",e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("insert(ToprulesMemberDic) - end"); 
		}
	}
	
	/**删除一个po **/
	public void delete(ToprulesMemberDic po) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesMemberDic) - start"); 
		}
		
		try {
			// po must carry its identifier, because Hibernate deletes the row that matches it.
			getHibernateTemplate().delete(po);
		} catch (Exception e) {
			logger.error("delete(ToprulesMemberDic)", e); 
			RuleExceptionUtil.throwRuleException(e.getMessage(),"SE1700",e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesMemberDic) - end"); 
		}
	}
	
	/**根据主键id删除一个po **/
	public void delete(Long id) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(long) - start"); 
		}
		
		try {
			// queryByID reports its failures as SE1702, and this catch, which takes any Exception,
			// passes them on again as SE1700. When no row has the id, null goes to delete.
			getHibernateTemplate().delete(queryByID(id));
		} catch (Exception e) {
			logger.error("delete(long)", e); 
			RuleExceptionUtil.throwRuleException(e.getMessage(),"SE1700",e);
		}

		
		if (logger.isDebugEnabled()) {
			logger.debug("delete(long) - end"); 
		}
	}
	
	/**根据主键id查询pojo **/
	public ToprulesMemberDic queryByID(Long id) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("queryByID(long) - start"); 
		}
		
		ToprulesMemberDic pojo = null;
		
		try {
			// get looks the row up by primary key and yields null when no row has that key. Errors
			// are wrapped as SE1702.
			pojo = (ToprulesMemberDic)getHibernateTemplate().get(ToprulesMemberDic.class,id);
		} catch (Exception e) {
			logger.error("queryByID(long)", e); 
			RuleExceptionUtil.throwRuleException(e.getMessage(),"SE1702",e);
		}
		
		
		return pojo;
	}
	
	/**根据输入的查询条件查询pojo
	 * 查询条件中的参数用?代替 **/
	@SuppressWarnings("unchecked")
	public List queryByCondition(String whereString,Object[] objList) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("queryByCondition(String) - start"); 
		}
		
		try {
			// whereString is appended verbatim after "po where", so it must refer to po and supply
			// one ? for each objList element, bound in order.
			List list = getHibernateTemplate().find("from ToprulesMemberDic po where " + whereString,objList);
			
			if (logger.isDebugEnabled()) {
				logger.debug("queryByCondition(String) - end"); 
			}
			return list;
		} catch (Exception e) {
			logger.error("queryByCondition(String)", e); 
			RuleExceptionUtil.throwRuleException(e.getMessage(),"SE1702",e);
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("queryByCondition(String) - end"); 
		}
		// This line is reached only if throwRuleException returns normally, and the caller then
		// gets null.
		return null;
	}
	
	/**更新一个pojo **/
	public void update(ToprulesMemberDic po) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesMemberDic) - start"); 
		}
		
		try {
			// update reattaches po by its identifier so that it is written at flush, and failures
			// are reported as SE1703.
			getHibernateTemplate().update(po);
		} catch (Exception e) {
			logger.error("update(ToprulesMemberDic)", e); 
			RuleExceptionUtil.throwRuleException(e.getMessage(),"SE1703",e);
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesMemberDic) - end"); 
		}
	}
}

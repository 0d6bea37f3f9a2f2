/*
 * Stores, removes, loads and queries ToprulesDtableField rows through the Hibernate template
 * inherited from HibernateDaoSupport, so a session factory or template has to be set on the
 * instance before any method is called. Rows are keyed by the composite ToprulesDtableFieldPK, and
 * deleting by key loads the row through queryByID and then deletes the loaded instance. The write
 * and query methods log each failure and hand it to RuleExceptionUtil with a code per operation:
 * SE1701 for insert, SE1700 for delete, SE1702 for condition queries and SE1703 for update.
 */
package com.melvavio.fp.toprule.dao;

import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.common.RuleExceptionUtil;
import com.melvavio.fp.toprule.entity.data.ToprulesDtableField;
import com.melvavio.fp.toprule.entity.data.ToprulesDtableFieldPK;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * @description 数据表字段辅助数据访问组件
 */
public class ToprulesDtableFieldDAO extends HibernateDaoSupport {
	
	/**新增一条数据 **/
	public void insert(ToprulesDtableField toprulesDtableField) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("insert(toprulesChecklist) - start"); 
		}
		
		try {
			// save makes the new instance persistent, and any exception it throws is reported as
			// SE1701 below.
			getHibernateTemplate().save(toprulesDtableField);
		} catch (Exception e) {
			logger.error("insert(toprulesChecklist)", e); 
			// The exception's message and the exception itself are both passed to
			// RuleExceptionUtil along with the operation code.
			RuleExceptionUtil.throwRuleException(e.getMessage(),"SE1701",e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("insert(toprulesChecklist) - end"); 
		}
	}
	
	/**删除一个po **/
	public void delete(ToprulesDtableField po) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesDtableField) - start"); 
		}
		
		try {
			// po must carry its composite identifier, since Hibernate removes the row that matches
			// that identifier.
			getHibernateTemplate().delete(po);
		} catch (Exception e) {
			logger.error("delete(ToprulesDtableField)", e); 
			RuleExceptionUtil.throwRuleException(e.getMessage(),"SE1700",e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesDtableField) - end"); 
		}
	}
	
	/**根据主键id删除一个po **/
	public void delete(ToprulesDtableFieldPK id)
			throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(long) - start"); 
		}
		
		try {
			// Two steps share one try block: queryByID loads the row, then the loaded instance is
			// deleted. When no row has that key, get yields null and that null goes to delete, and
			// a failure in either step is reported as SE1700.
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
	public ToprulesDtableField queryByID(ToprulesDtableFieldPK id)
			throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("queryByID(long) - start"); 
		}
				
		// This method has no try block, so an exception from get reaches the caller as thrown
		// rather than as a RuleException, and no end debug line is written. A key with no row
		// gives null.
		return (ToprulesDtableField) getHibernateTemplate().get(ToprulesDtableField.class, id);
	}
	
	/**根据输入的查询条件查询pojo
	 * 查询条件中的参数用?代替 **/
	@SuppressWarnings("unchecked")
	public List queryByCondition(String whereString,Object[] objList) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("queryByCondition(String) - start"); 
		}
		
		try {
			// whereString is appended as is after the alias po, so the condition must refer to po
			// and hold one ? for each element of objList, bound in order. For example, "po.a = ?
			// and po.b = ?" with two values gives "from ToprulesDtableField po where po.a = ? and
			// po.b = ?".
			List list = getHibernateTemplate().find("from ToprulesDtableField po where " + whereString,objList);
			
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
		// This line is reached only if throwRuleException returns instead of throwing, and then
		// the caller gets null rather than a list.
		return null;
	}
	
	/**更新一个pojo **/
	public void update(ToprulesDtableField po) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesDtableField) - start"); 
		}
		
		try {
			// update attaches po to the session by its identifier so that its state is written at
			// flush, and failures map to SE1703.
			getHibernateTemplate().update(po);
		} catch (Exception e) {
			logger.error("update(ToprulesDtableField)", e); 
			RuleExceptionUtil.throwRuleException(e.getMessage(),"SE1703",e);
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesDtableField) - end"); 
		}
	}
}

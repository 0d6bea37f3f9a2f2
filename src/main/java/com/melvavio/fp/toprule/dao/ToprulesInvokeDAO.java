/*
 * Stores, removes, loads and queries ToprulesInvoke rows through the Hibernate template that
 * HibernateDaoSupport provides, so the template or session factory must be configured first.
 * queryByID turns a long key into the condition "po.id = ?" and runs it through queryByCondition.
 * delete by id then deletes whatever that lookup returns. Every failure is logged and rethrown
 * through RuleExceptionUtil with a per-operation code: SE1701 for insert, SE1700 for either
 * delete, SE1702 for lookups and SE1703 for update.
 */
package com.melvavio.fp.toprule.dao;

import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.common.RuleExceptionUtil;
import com.melvavio.fp.toprule.entity.data.ToprulesInvoke;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * @description 决策表操作记录辅助数据访问组件
 */
public class ToprulesInvokeDAO extends HibernateDaoSupport {

	/**新增一条数据 **/
	public void insert(ToprulesInvoke toprulesInvoke) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("insert(toprulesInvoke) - start"); 
		}
		
		try {
			// The new ToprulesInvoke is made persistent, and any exception from save becomes code
			// SE1701.
			getHibernateTemplate().save(toprulesInvoke);
		} catch (Exception e) {
			logger.error("insert(ToprulesInvoke)", e); 
			RuleExceptionUtil.throwRuleException(e.getMessage(),"SE1701",e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("insert(ToprulesInvoke) - end"); 
		}
	}
	
	/**删除一个po **/
	public void delete(ToprulesInvoke po) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesInvoke) - start"); 
		}
		
		try {
			// Hibernate deletes by the identifier held in po, so po must have its id set.
			getHibernateTemplate().delete(po);
		} catch (Exception e) {
			logger.error("delete(ToprulesInvoke)", e); 
			RuleExceptionUtil.throwRuleException(e.getMessage(),"SE1700",e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesInvoke) - end"); 
		}
	}
	
	/**根据主键id删除一个po **/
	public void delete(long id) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(long) - start"); 
		}
		
		try {
			// The lookup and the delete share one try block, so a SE1702 RuleException from
			// queryByID is caught again here and passed on under SE1700. A missing row sends null
			// to delete.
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
	@SuppressWarnings("unchecked")
	public ToprulesInvoke queryByID(long id) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("queryByID(long) - start"); 
		}
		
		ToprulesInvoke pojo = null;
		
		try {
			// The boxed id fills the one ? in "po.id = ?", so id 7 runs "from ToprulesInvoke po
			// where po.id = ?" with 7 bound.
			Object[] objList = new Object[]{new Long(id)};
			List list = queryByCondition("po.id = ?",objList);
			// With no match pojo stays null, and with several matches only the first element is
			// kept.
			if(list.size() > 0){
				pojo = (ToprulesInvoke)list.get(0);
			}
		} catch (Exception e) {
			logger.error("queryByID(long)", e); 
			// Any failure here, including a RuleException from queryByCondition, is reported as
			// SE1702.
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
			// whereString is appended verbatim after "po where", so it must name fields through po
			// and supply one ? for each objList value, taken in array order.
			List list = getHibernateTemplate().find("from ToprulesInvoke po where " + whereString,objList);
			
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
		// null comes back only if throwRuleException returns normally rather than throwing.
		return null;
	}
	
	/**更新一个pojo **/
	public void update(ToprulesInvoke po) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesInvoke) - start"); 
		}
		
		try {
			// po is reattached by its identifier and written at flush, and errors become SE1703.
			getHibernateTemplate().update(po);
		} catch (Exception e) {
			logger.error("update(ToprulesInvoke)", e); 
			RuleExceptionUtil.throwRuleException(e.getMessage(),"SE1703",e);
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesInvoke) - end"); 
		}
	}
}

/*
 * Stores, removes, loads, queries and counts ToprulesLhs rows through the Hibernate template
 * inherited from HibernateDaoSupport, which must be configured before use. queryByID builds the
 * condition "po.id = ?" and runs it through queryByCondition, and delete by id deletes the row
 * that lookup returns. The insert, delete, query and update methods send failures through
 * RuleExceptionUtil with codes SE1701, SE1700, SE1702 and SE1703. getTopRuleLhsNumber instead runs
 * a count query inside a HibernateCallback and does no such wrapping.
 */
package com.melvavio.fp.toprule.dao;

import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.common.RuleExceptionUtil;
import com.melvavio.fp.toprule.entity.data.ToprulesLhs;

import java.sql.SQLException;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * @description 决策表分支条件辅助数据访问组件
 */
public class ToprulesLhsDAO extends HibernateDaoSupport {

	/**新增一条数据 **/
	public void insert(ToprulesLhs toprulesLhs) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("insert(toprulesLhs) - start"); 
		}
		
		try {
			// save persists the new row, and any exception is reported as SE1701.
			getHibernateTemplate().save(toprulesLhs);
		} catch (Exception e) {
			logger.error("insert(ToprulesLhs)", e); 
			RuleExceptionUtil.throwRuleException(e.getMessage(),"SE1701",e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("insert(ToprulesLhs) - end"); 
		}
	}
	
	/**删除一个po **/
	public void delete(ToprulesLhs po) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesLhs) - start"); 
		}
		
		try {
			// po needs its identifier set, because the row is removed by that id.
			getHibernateTemplate().delete(po);
		} catch (Exception e) {
			logger.error("delete(ToprulesLhs)", e); 
			RuleExceptionUtil.throwRuleException(e.getMessage(),"SE1700",e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesLhs) - end"); 
		}
	}
	
	/**根据主键id删除一个po **/
	public void delete(long id) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(long) - start"); 
		}
		
		try {
			// queryByID raises SE1702 on failure, and because this catch takes any Exception, that
			// error is passed on again here as SE1700. If no row has the id, null reaches delete.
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
	public ToprulesLhs queryByID(long id) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("queryByID(long) - start"); 
		}
		
		ToprulesLhs pojo = null;
		
		try {
			// id is boxed and placed in a one-element array for the single ? in "po.id = ?". For
			// example, id 10 runs "from ToprulesLhs po where po.id = ?" with 10 bound.
			Object[] objList = new Object[]{new Long(id)};
			List list = queryByCondition("po.id = ?",objList);
			// An empty list leaves pojo null, and only the first element is taken if more rows
			// match.
			if(list.size() > 0){
				pojo = (ToprulesLhs)list.get(0);
			}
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
			// whereString is concatenated after the alias po, so it must refer to po and carry one
			// ? per objList entry, bound in order.
			List list = getHibernateTemplate().find("from ToprulesLhs po where " + whereString,objList);
			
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
		// This line is reached only if throwRuleException does not throw, so the caller then
		// receives null.
		return null;
	}
	
	/**更新一个pojo **/
	public void update(ToprulesLhs po) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesLhs) - start"); 
		}
		
		try {
			// update reattaches po by its identifier for writing at flush, and failures become
			// SE1703.
			getHibernateTemplate().update(po);
		} catch (Exception e) {
			logger.error("update(ToprulesLhs)", e); 
			RuleExceptionUtil.throwRuleException(e.getMessage(),"SE1703",e);
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesLhs) - end"); 
		}
	}
	/**
	 * 根据决策表ID查找多少行
	 * @param ruleId
	 */
	public Long getTopRuleLhsNumber(final String ruleId){
		// execute runs the callback with a session supplied by the template and returns its
		// result. The cast assumes the count query yields a Long.
		Long counts=(Long)this.getHibernateTemplate().execute(new HibernateCallback()
			{
				public Object doInHibernate(Session s) throws HibernateException,SQLException{
					// The query counts the rows whose ruleId equals the argument, so three rows
					// sharing one ruleId give 3, and none give 0.
					String hql="select count(*) from ToprulesLhs as po where po.ruleId=:ruleId";
					// :ruleId is bound as a string. This method has no try block, so a Hibernate
					// error is left to the template's exception translation instead of
					// RuleExceptionUtil.
					Object count=s.createQuery(hql).setString("ruleId", ruleId).uniqueResult();
					return count;
				}
			}
		);
		return counts;
	}
}

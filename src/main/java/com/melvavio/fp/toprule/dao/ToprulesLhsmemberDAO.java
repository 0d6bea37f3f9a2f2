/*
 * Stores, removes, loads, queries and counts ToprulesLhsmember rows through the Hibernate template
 * from HibernateDaoSupport, which must be set up before any call. queryByID wraps a long key in
 * the condition "po.id = ?" and uses queryByCondition, and delete by id deletes the instance that
 * lookup returns. Insert, delete, query and update failures are logged and rethrown through
 * RuleExceptionUtil as SE1701, SE1700, SE1702 and SE1703. getTopRuleLhsMemberNumber counts rows
 * for one factId inside a HibernateCallback, with no RuleException wrapping.
 */
package com.melvavio.fp.toprule.dao;

import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.common.RuleExceptionUtil;
import com.melvavio.fp.toprule.entity.data.ToprulesLhsmember;

import java.sql.SQLException;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * @description 决策表和成员信息辅助数据访问组件
 */
public class ToprulesLhsmemberDAO extends HibernateDaoSupport {
	
	/**新增一条数据 **/
	public void insert(ToprulesLhsmember toprulesLhsmember) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("insert(toprulesLhsmember) - start"); 
		}
		
		try {
			// save persists the new member row, and any failure is reported as SE1701.
			getHibernateTemplate().save(toprulesLhsmember);
		} catch (Exception e) {
			logger.error("insert(ToprulesLhsmember)", e); 
			RuleExceptionUtil.throwRuleException(e.getMessage(),"SE1701",e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("insert(ToprulesLhsmember) - end"); 
		}
	}
	
	/**删除一个po **/
	public void delete(ToprulesLhsmember po) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesLhsmember) - start"); 
		}
		
		try {
			// The row is deleted by the identifier inside po, so that id has to be set.
			getHibernateTemplate().delete(po);
		} catch (Exception e) {
			logger.error("delete(ToprulesLhsmember)", e); 
			RuleExceptionUtil.throwRuleException(e.getMessage(),"SE1700",e);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("delete(ToprulesLhsmember) - end"); 
		}
	}
	
	/**根据主键id删除一个po **/
	public void delete(long id) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("delete(long) - start"); 
		}
		
		try {
			// queryByID turns its own failures into SE1702, and since this catch accepts any
			// Exception, that error is caught here and rethrown as SE1700. A missing row passes
			// null to delete.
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
	public ToprulesLhsmember queryByID(long id) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("queryByID(long) - start"); 
		}
		
		ToprulesLhsmember pojo = null;
		
		try {
			// The id is boxed into a one-element array that fills the ? in "po.id = ?". For
			// example, id 3 gives "from ToprulesLhsmember po where po.id = ?" with 3 bound.
			Object[] objList = new Object[]{new Long(id)};
			List list = queryByCondition("po.id = ?",objList);
			// pojo stays null for an empty result, and only the first row is kept when several
			// match.
			if(list.size() > 0){
				pojo = (ToprulesLhsmember)list.get(0);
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
			// The caller's condition is pasted after the alias po, so it must use po and have
			// exactly one ? for each objList value, in the same order.
			List list = getHibernateTemplate().find("from ToprulesLhsmember po where " + whereString,objList);
			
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
		// null is returned only if throwRuleException comes back without throwing.
		return null;
	}
	
	/**更新一个pojo **/
	public void update(ToprulesLhsmember po) throws RuleException {
		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesLhsmember) - start"); 
		}
		
		try {
			// po is reattached by its identifier and written at flush, and failures map to SE1703.
			getHibernateTemplate().update(po);
		} catch (Exception e) {
			logger.error("update(ToprulesLhsmember)", e); 
			RuleExceptionUtil.throwRuleException(e.getMessage(),"SE1703",e);
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("update(ToprulesLhsmember) - end"); 
		}
	}
	
	/**
	 * 统计决策表中一条记录绑定的成员数量
	 * @param factId
	 */
	public Long getTopRuleLhsMemberNumber(final String factId){
		// The template runs the callback with its session and returns the callback's value. The
		// cast to Long assumes the count comes back as a Long.
		Long counts=(Long)this.getHibernateTemplate().execute(new HibernateCallback(){
			public Object doInHibernate(Session s) throws HibernateException,SQLException{
				// The query counts the rows whose factId equals the argument, so two rows for one
				// factId give 2, and no rows give 0.
				String hql="select count(*) from ToprulesLhsmember as po where po.factId=:factId";
				// :factId is bound as a string. Without a try block here, Hibernate errors go
				// through the template's exception translation, not RuleExceptionUtil.
				Object count=s.createQuery(hql).setString("factId", factId).uniqueResult();
				return count;
			}
		}
		);
		return counts;
	}
}

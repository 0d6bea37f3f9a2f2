/*
 * Rule-node persistence on HibernateTemplate without logging. Every method wraps any exception in
 * a RuleException with a fixed message and a code: SE1701 insert, SE1703 update, SE1700 delete,
 * SE1702 read. Lookups by id use load rather than an HQL query, and delete(Long) loads the node
 * and then calls delete(ToprulesNode).
 */
package com.melvavio.fp.toprule.dao;

import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.common.RuleExceptionUtil;
import com.melvavio.fp.toprule.entity.data.ToprulesNode;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * ToprulesNodeDAO 规则节点操作类
 * 功能：实现规则节点的增删改查
 */
public class ToprulesNodeDAO extends HibernateDaoSupport {
	
    /**
     * 插入单个Node对象
     * @param po 对象参数
     */
    public void insert(ToprulesNode po) throws RuleException{
        try {
            // saveOrUpdate decides from the identifier whether the instance is new, so insert with
            // an existing node's id updates that row instead of failing.
            getHibernateTemplate().saveOrUpdate(po);

        } catch (Exception e) {
            //抛出业务异常
            RuleExceptionUtil.throwRuleException("规则表插入错误", "SE1701", e);
        }
    }
	
    /**
     * 更新单个Node对象
     * @param po 对象参数
     */
    public void update(ToprulesNode po) throws RuleException{
        try {
            getHibernateTemplate().update(po);
        } catch (Exception e) {
            RuleExceptionUtil.throwRuleException("规则表更新错误", "SE1703", e);
        }
    }
	
    /**
     * 删除单个Node对象
     * @param po 对象参数
     */
    public void delete(ToprulesNode po) throws RuleException{
        try {
            getHibernateTemplate().delete(po);
        } catch (Exception e) {
            RuleExceptionUtil.throwRuleException("规则表删除错误", "SE1700", e);
        }
    }
	
    /**
     * 根据id 删除Node对象
     * @param id 主键值
     */
    public void delete(Long id) throws RuleException{
        try {
            // The RuleException from the inner delete is caught here again and rewrapped with the
            // same code.
            ToprulesNode po = (ToprulesNode)getHibernateTemplate().load(ToprulesNode.class, id);
            delete(po);
        } catch (Exception e) {
            RuleExceptionUtil.throwRuleException("规则表删除错误", "SE1700", e);
        }
    }
	
    /**
     * 根据id获取单个对象
     * @param id 主键
     * @return 单个对象
     */
    public ToprulesNode queryById(Long id) throws RuleException{
        try {
            // load may return an uninitialised proxy without querying, so a nonexistent id may
            // only fail on first property access, after this method has returned.
            ToprulesNode po = (ToprulesNode)getHibernateTemplate().load(ToprulesNode.class, id);
            return po;
        }catch(Exception e){
            RuleExceptionUtil.throwRuleException("规则表修改错误", "SE1702", e);
            // Required because throwRuleException is an ordinary call; null comes back only if it
            // returns normally.
            return null;
        }
    }
	
    /**
     * 根据查询条件集合查询
     * @param whereString 查询条件字符串"id=? and name=?"
     * @param objList 查询条件内容{"SE100","手续费"}
     * @return List 对象列表
     */
    public List queryByCondition(final String whereString, final Object[] objList)throws RuleException {
        try {
            List list = getHibernateTemplate().find("from ToprulesNode po where " + whereString, objList);
            return list;
        } catch(Exception e) {
            RuleExceptionUtil.throwRuleException("规则表修改错误", "SE1702", e);
            return null;
        }
    }
	
}

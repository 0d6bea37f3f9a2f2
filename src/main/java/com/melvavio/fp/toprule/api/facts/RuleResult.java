/*
 * Collects the outcome of a rule run in one mutable holder: plain lists, StringBuffers that
 * callers append to, and PriorListMap buckets that group message strings under integer priorities
 * and iterate from the highest priority down. The getters hand out the live objects, so rules fill
 * them in place, and the setters swap whole containers. highPrior records the largest priority
 * seen: setHighPrior raises it and setHighPriority forces a value. Only applyintResult is wrapped
 * for synchronized access; every other container is a plain unsynchronized collection or
 * StringBuffer.
 */
package com.melvavio.fp.toprule.api.facts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

public class RuleResult
{
    
    /**
     * Holds any object a caller attaches; nothing in this class reads it besides its getter.
     */
    private Object                 tmp;
    /**
     * Wrapped with Collections.synchronizedList, so single add and get calls lock the list, but
     * iterating it still needs a synchronized block on the list; setApplyintResult can replace it
     * with a list that has no such wrapper.
     */
    private List                   applyintResult   =
                                                        Collections.synchronizedList(new ArrayList());
    // 预审批结果列表
    private List                   preapplyResult   = new ArrayList();
    // 预审批同意按优先级排序
    private PriorListMap           preapplyAgree    = new PriorListMap();
    // 预审批拒绝按优先级排序
    private PriorListMap           preapplyRefuse   = new PriorListMap();
    // 最终结果
    private StringBuffer           productResult    = new StringBuffer();
    private PriorListMap           flowselResult    = new PriorListMap();
    private PriorListMap           autoapproveResult = new PriorListMap();
    
    private PriorListMap           autoapproveAgree = new PriorListMap();
    private PriorListMap           autoapproveRefuse = new PriorListMap();
    private StringBuffer           autorejectResult = new StringBuffer();
    private PriorListMap           autorejectAgree  = new PriorListMap();
    private PriorListMap           autorejectRefuse = new PriorListMap();
    // 系统自动拒绝，但可以上报
    private PriorListMap           autorejectRefuseUp = new PriorListMap();
    
    private StringBuffer           approveauthResult = new StringBuffer();
    // 最高优先级规则
    private Integer                highPrior        = new Integer(0);
    
    /**
     * highPrior starts at 0, so through setHighPrior alone it never drops below zero.
     */
    public Integer getHighPrior()
    {
        return highPrior;
    }
    
    public void setHighPrior(Integer highPrior)
    {
        // Keeps the larger of the stored and the given priority: with 5 stored, passing 3 leaves 5
        // and passing 7 stores 7. A null argument makes compareTo throw NullPointerException.
        if( this.highPrior.compareTo(highPrior) < 0 )
        {
            this.highPrior = highPrior;
        }
    }
    
    /**
     * Overwrites unconditionally, so unlike setHighPrior it can lower the value or store null.
     */
    public void setHighPriority(Integer highPrior)
    {
        this.highPrior = highPrior;
    }
    
    public List getApplyintResult()
    {
        return applyintResult;
    }
    
    public void setApplyintResult(List applyintResult)
    {
        this.applyintResult = applyintResult;
    }
    
    public List getPreapplyResult()
    {
        return preapplyResult;
    }
    
    public void setPreapplyResult(List preapplyResult)
    {
        this.preapplyResult = preapplyResult;
    }
    
    public StringBuffer getProductResult()
    {
        return productResult;
    }
    
    public void setProductResult(StringBuffer productResult)
    {
        this.productResult = productResult;
    }
    
    public PriorListMap getFlowselResult()
    {
        return flowselResult;
    }
    
    public void setFlowselResult(PriorListMap flowselResult)
    {
        this.flowselResult = flowselResult;
    }
    
    public PriorListMap getAutoapproveResult()
    {
        return autoapproveResult;
    }
    
    public void setAutoapproveResult(PriorListMap autoapproveResult)
    {
        this.autoapproveResult = autoapproveResult;
    }
    
    public StringBuffer getAutorejectResult()
    {
        return autorejectResult;
    }
    
    public void setAutorejectResult(StringBuffer autorejectResult)
    {
        this.autorejectResult = autorejectResult;
    }
    
    public StringBuffer getApproveauthResult()
    {
        return approveauthResult;
    }
    
    public void setApproveauthResult(StringBuffer approveauthResult)
    {
        this.approveauthResult = approveauthResult;
    }
    
    public PriorListMap getPreapplyAgree()
    {
        return preapplyAgree;
    }
    
    public void setPreapplyAgree(PriorListMap preapplyAgree)
    {
        this.preapplyAgree = preapplyAgree;
    }
    
    public PriorListMap getPreapplyRefuse()
    {
        return preapplyRefuse;
    }
    
    public void setPreapplyRefuse(PriorListMap preapplyRefuse)
    {
        this.preapplyRefuse = preapplyRefuse;
    }
    
    public PriorListMap getAutoapproveAgree()
    {
        return autoapproveAgree;
    }
    
    public void setAutoapproveAgree(PriorListMap autoapproveAgree)
    {
        this.autoapproveAgree = autoapproveAgree;
    }
    
    public PriorListMap getAutoapproveRefuse()
    {
        return autoapproveRefuse;
    }
    
    public void setAutoapproveRefuse(PriorListMap autoapproveRefuse)
    {
        this.autoapproveRefuse = autoapproveRefuse;
    }
    
    public PriorListMap getAutorejectAgree()
    {
        return autorejectAgree;
    }
    
    public void setAutorejectAgree(PriorListMap autorejectAgree)
    {
        this.autorejectAgree = autorejectAgree;
    }
    
    public PriorListMap getAutorejectRefuse()
    {
        return autorejectRefuse;
    }
    
    public void setAutorejectRefuse(PriorListMap autorejectRefuse)
    {
        this.autorejectRefuse = autorejectRefuse;
    }
    
    public PriorListMap getAutorejectRefuseUp()
    {
        return autorejectRefuseUp;
    }
    
    public void setAutorejectRefuseUp(PriorListMap autorejectRefuseUp)
    {
        this.autorejectRefuseUp = autorejectRefuseUp;
    }
    
    /**
     * A TreeMap from Integer priority to a List of message strings, ordered by
     * ReverseIntegerComparator so that iteration and firstKey give the highest priority first. As
     * a non-static inner class, each instance belongs to an enclosing RuleResult.
     */
    public class PriorListMap extends TreeMap
    {
		private static final long	serialVersionUID	= 2920923300190857768L;

		public PriorListMap()
        {
            super(new ReverseIntegerComparator());
        }
        
        /**
         * Appends info to the bucket for priority, keeping duplicates and insertion order:
         * set(2,"a"), set(5,"b"), set(2,"c") iterates as 5=[b], 2=[a, c].
         */
        public void set(Integer priority, String info)
        {
            // The first message for a priority creates its list, and later messages reuse it.
            if( get(priority) == null )
            {
                put(priority, new ArrayList());
            }
            ((List) get(priority)).add(info);
        }
        
    }
    
    private class ReverseIntegerComparator implements Comparator
    {
        
		public int compare(Object o1, Object o2)
        {
            // Any key that is not an Integer, including null, is rejected here, so a TreeMap put
            // or get with such a key throws IllegalArgumentException.
            if( !(o1 instanceof Integer && o2 instanceof Integer) )
                throw new IllegalArgumentException("this comparator only works on Integer!");
            int i1 = ((Integer) o1).intValue();
            int i2 = ((Integer) o2).intValue();
            // Compares with > and < rather than subtracting, so extreme values keep their order; 1
            // against 3 returns 1, which places 3 first.
            if( i1 > i2 )
                return -1;
            else if( i1 < i2 )
                return 1;
            else
                return 0;
        }
        
    }
    
    public Object getTmp()
    {
        return tmp;
    }
    
    public void setTmp(Object tmp)
    {
        this.tmp = tmp;
    }
}

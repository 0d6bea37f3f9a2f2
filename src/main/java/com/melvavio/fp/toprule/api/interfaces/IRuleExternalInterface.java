package com.melvavio.fp.toprule.api.interfaces;

import java.util.Date;

/**
 * Host-side source of time, operator, branch, system id and sequence numbers. The implementing
 * class is named in config and created reflectively, so it needs a public no-arg constructor.
 */
public interface IRuleExternalInterface
{

     /**
     * 获取系统时间接口
     * 
     * 
     * @return 系统时间
     * @throws Exception
     */
    public Date getCurrentTxnDateTime() throws Exception;
    
    /**
     * 获取当前操作员接口
     * 
     * 
     * @return 当前操作员
     * @throws Exception
     */
    public String getCurrentOperNumber() throws Exception;
    
    /**
     * 获取当处理前机构接口
     * 
     * 
     * @return 当处理前机构
     * @throws Exception
     */
    public String getCurrentBranchNumber() throws Exception;
    
    /**
     * 获取系统标识接口
     * 
     * 
     * @return 当系统标识
     * @throws Exception
     */
    public String getSystemIdentifier() throws Exception;
    
    /**
     * 获取交易流水生成器ID接口
     * 
     * 
     * @return 交易流水生成器ID
     * @throws Exception
     */
    public String generateTxnSequence(String catagory) throws Exception;
}

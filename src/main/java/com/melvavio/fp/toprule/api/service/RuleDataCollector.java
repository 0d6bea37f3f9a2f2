/*
 * Abstract source of rule input data: subclasses implement queryAllData, and getInstance returns
 * the bean registered as RuleDataCollector in the application context.
 */
package com.melvavio.fp.toprule.api.service;

import com.melvavio.fp.toprule.api.common.RuleApplicationContextUtils;
import com.melvavio.fp.toprule.api.common.RuleException;

import java.util.List;

public abstract class RuleDataCollector
{

    public abstract List queryAllData(int type, String key) throws RuleException;

    public static int DATA_TYPE_CUSTOMER = 1;
    public static int DATA_TYPE_CREDITAPPLY = 2;
    
    public static RuleDataCollector getInstance(){
		return (RuleDataCollector)RuleApplicationContextUtils.getBean("RuleDataCollector");
	}
}

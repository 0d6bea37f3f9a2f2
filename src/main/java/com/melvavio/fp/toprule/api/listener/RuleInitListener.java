/*
 * At web-application start, loads rule data, then system parameters, then the data dictionary;
 * shutdown does nothing.
 */
package com.melvavio.fp.toprule.api.listener;

import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.service.RuleDataDicService;
import com.melvavio.fp.toprule.api.service.RuleLoadDataService;
import com.melvavio.fp.toprule.api.service.RuleSystemParamService;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.log4j.Logger;

/**
 * 规则初始化listener
 *
 */
public class RuleInitListener implements ServletContextListener{
	Logger logger = Logger.getLogger(RuleInitListener.class);

	@Override
	public void contextDestroyed(ServletContextEvent arg0)
	{}	
	
	@Override
	public void contextInitialized(ServletContextEvent arg0)
	{
		try
		{
			// The three loads run in this order, and a RuleException from one skips the rest.
			RuleLoadDataService.getInstance().loadData();  // 载入数据
			RuleSystemParamService.getInstance().init();   // 载入系统参数
			RuleDataDicService.getInstance().init();       // 载入数据字典
		}
		catch( RuleException e)
		{
			// 出现错误,程序退出
			e.printStackTrace();
			System.err.println("规则引擎初始数据失败！");
			// Ends the whole JVM, container included, on a RuleException; other exceptions escape
			// to the container instead.
			System.exit(-1);
		}
	}

}

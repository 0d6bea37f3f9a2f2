/*
 * Keeps the rows of the rule engine's system parameter table in memory, keyed by the pair
 * (PARAM_ID, MAGIC_ID). init or refreshMap must run before getParamValue can find anything.
 * refreshMap builds a complete new map and only then replaces the field, so readers see either the
 * old map or the fully loaded one. If the query fails, the previous map stays in place.
 */
package com.melvavio.fp.toprule.api.service;

import com.melvavio.fp.toprule.api.common.RuleDAOUtils;
import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.dao.ToprulesSysParamDAO;
import com.melvavio.fp.toprule.entity.data.ToprulesSysParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * 
 * 规则引擎全局的系统参数控制类
 * 	功能是从DB中加载规则引擎的系统参数值，以方便其他地方代码得到使用的参数值。
 *
 */
public class RuleSystemParamService {
	
	public Logger logger = Logger.getLogger (RuleSystemParamService.class);
	
	private static RuleSystemParamService instance = null;
	
	/**
	 * 用来存放规则引擎系统参数的内存变量
	 */
	private Map<List<String>, String> paramMap = new HashMap<List<String>, String> ();
	
	private RuleSystemParamService () {
		
	}
	
	public static synchronized RuleSystemParamService getInstance () {
		if (null == instance) {
			instance = new RuleSystemParamService ();
		}
		
		return instance;
	}

	/**
	 * 初始化本内存控制类
	 * 即载入DB中所有的规则引擎参数，并且以内存MAP的形式保留
	 *
	 */
	public void init () {
		logger.info ("载入规则引擎系统参数开始...");
		this.refreshMap ();
		logger.info ("载入规则引擎系统参数结束...");
	}
	
	/**
	 * 刷新MAP信息
	 *
	 */
	public void refreshMap () {
		Map<List<String>, String> map = new HashMap<List<String>, String> ();
		
		ToprulesSysParamDAO sysParamDAO = RuleDAOUtils.getToprulesSysParamDAO ();
		
		List sysParamList = new ArrayList ();
		
		try {
			// "1=1" selects every row of the table.
			sysParamList = sysParamDAO.queryByCondition ("1=1", null);
		} catch (RuleException e) {
			logger.error ("规则引擎系统参数载入失败！请检查TOPRULES_SYS_PARAM");
			e.printStackTrace ();
			// Returning here keeps the previous map, which is still empty if this was the first
			// load.
			return;
		}
	
		for (int i=0; i<sysParamList.size (); i++) {	
			ToprulesSysParam sysParam = (ToprulesSysParam)sysParamList.get (i);
			
			//组装出paramMap的key
			List<String> keyVector = new Vector<String> ();
			// Ids and values are trimmed when stored, but lookups are not, so callers must pass
			// exact trimmed ids; " RULE.XMLMANIPULATE" with a leading space finds nothing.
			keyVector.add (sysParam.getParamId ().trim ());
			keyVector.add (sysParam.getMagicId ().trim ());
			
			logger.info ("Loading[PARAM_ID=" + sysParam.getParamId () + 
					", MAGIC_ID=" + sysParam.getMagicId () + "] = " +
					"VALUE[" + sysParam.getParamValue () + "]");
			
			//就在内存MAP里保存：key --> Vector<PARAM_ID, MAGIC_ID> , value ---> PARAM_VALUE
			map.put (
					keyVector, sysParam.getParamValue ().trim ());
		}
		paramMap = map;
		
		logger.info ("规则引擎系统参数载入成功！");
		
	}
	
	/**
	 * 根据PARAM_ID和MAGIC_ID获取系统参数的值
	 */
	public String  getParamValue (String paramId, String magicId) {
		List<String> paramVector = new Vector<String> ();
		paramVector.add (paramId);
		paramVector.add (magicId);
		
		String value = paramMap.get (paramVector);
		
		// A missing key gives null, and a blank stored value gives "". Both are logged as errors
		// but still returned, so callers must handle them.
		if ( StringUtils.isEmpty (value) ) {
			logger.error ("根据[PARAM_ID=" + paramId + "，MAGIC_ID=" + magicId + "]" +
					"没有找到对应的配置" +
					"，请检查TOPRULES_SYS_PARAM!");
		}
		
		logger.debug ("根据[PARAM_ID=" + paramId + "，MAGIC_ID=" + magicId + "]" +
				"获得[" + value + "]");
		
		return value;
	}
	
}

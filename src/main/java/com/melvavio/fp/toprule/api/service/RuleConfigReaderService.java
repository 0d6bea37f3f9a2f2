/*
 * Lazily created singleton over RuleConfigReader that turns read failures into logged null results
 * instead of exceptions.
 */
package com.melvavio.fp.toprule.api.service;

import com.melvavio.fp.toprule.api.common.RuleConfigReader;
import com.melvavio.fp.toprule.api.common.RuleException;

import org.apache.log4j.Logger;

public class RuleConfigReaderService {
	
	public Logger logger = Logger.getLogger(RuleConfigReaderService.class);

	private static RuleConfigReaderService instance = null;
	
	public static synchronized RuleConfigReaderService getInstance()
	{
		if (instance == null) 
		{
			instance = new RuleConfigReaderService();
		}
		return instance;
	}
	
	private RuleConfigReaderService(){}
	
	/**
	 * 按"paramId.magicId"格式拼接键并读取配置
	 * @param paramId 键前缀
	 * @param magicId 键后缀
	 * @return 配置项
	 */
	public String getConfigByParamName(String paramId, String magicId){
		// Joins the parts with a dot: ("RULE.INTERFACE", "SYSTEM_INFO_CLASS") reads
		// RULE.INTERFACE.SYSTEM_INFO_CLASS.
		String key = paramId + "." + magicId;
		return getConfig(key);
	}
	
	public String getConfig(String key) {
		String value = null;
		try {
			
			value = RuleConfigReader.getProperty(key);
			logger.debug("读取config["+key+"]=["+value+"]");
			
		} catch (RuleException e) {
			logger.error("读取规则引擎配置[" + key + "]失败，请检查rulecfg.properties", e);
			// A failed read is logged and returns null, so callers must handle null.
			value = null;
		}
		return value;
	}
	
	public Integer getIntConfig(String key){
		String config = getConfig(key);
		Integer ret = null;
		try{
			// A missing key reaches parseInt as null and, like non-numeric text, lands in the
			// catch and returns null.
			ret = Integer.parseInt(config);
		}catch(Exception e){
			logger.error("读取规则引擎配置["+key+"]应为整型类型，请检查rulecfg.properties",e);
			ret = null;
		}
		return ret;
	}
}

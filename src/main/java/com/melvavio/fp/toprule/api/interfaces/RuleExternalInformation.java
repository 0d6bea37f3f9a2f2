/*
 * Gives rule code one lazily built, shared access point to host-system facts: current time,
 * operator, branch, system id and transaction sequence numbers. The constructor reads an
 * implementation class name from configuration, creates it by reflection, and falls back to
 * TempRuleExternalInfo when that fails. Each accessor delegates to that object, logs any checked
 * failure and rethrows it as a RuntimeException.
 */
package com.melvavio.fp.toprule.api.interfaces;

import com.melvavio.fp.toprule.api.service.RuleConfigReaderService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

public class RuleExternalInformation {

	private IRuleExternalInterface _exinfo;
	
	public Logger logger = Logger.getLogger(RuleExternalInformation.class);
	
	private static RuleExternalInformation instance = null;

	private RuleExternalInformation() {
		// Reads key RULE.INTERFACE.SYSTEM_INFO_CLASS; the named class needs a public no-argument
		// constructor and must implement IRuleExternalInterface.
		String exInfoClassPath = RuleConfigReaderService.getInstance().getConfigByParamName("RULE.INTERFACE", "SYSTEM_INFO_CLASS");
		
		try {
			// A null class name, a missing class or a failed cast all land in the catch below.
			Class exInfoClass = Class.forName(exInfoClassPath);
			set_exinfo((IRuleExternalInterface) exInfoClass.newInstance());
		} catch (Exception e) {
			//当创建失败时，使用临时类
			e.printStackTrace();
			logger.info("规则引擎创建外系统基本信息设置类时失败，将使用类TempRuleExternalInfo");
			set_exinfo(new TempRuleExternalInfo());
		}

	}
	
	public static synchronized RuleExternalInformation getInstance()
	{
		if (instance == null) 
		{
			instance = new RuleExternalInformation();
		}
		return instance;
	}
	
	public String getCurrentTime() {
		try{
			Date date = get_exinfo().getCurrentTxnDateTime();
			// A new formatter per call keeps SimpleDateFormat, which is not thread-safe, unshared;
			// the time is rendered in the JVM default time zone.
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			return formatter.format(date);
		}catch(Exception e){
			logger.error(e);
			throw new RuntimeException(e);
		}
		
	}
	
	public String getSysId(){
		try{
			return get_exinfo().getSystemIdentifier();
		}catch(Exception e){
			logger.error(e);
			throw new RuntimeException(e);
		}
	}
	
	public String getCurrOperatorNo(){
		try{
			return get_exinfo().getCurrentOperNumber();
		}catch(Exception e){
			logger.error(e);
			throw new RuntimeException(e);
		}
	}
	
	public String getCurrBranchNo(){
		try{
			return get_exinfo().getCurrentBranchNumber();
		}catch(Exception e){
			logger.error(e);
			throw new RuntimeException(e);
		}
	}
	
	public String genTxnSeq(String cata){
		try{
			return get_exinfo().generateTxnSequence(cata);
		}catch(Exception e){
			logger.error(e);
			throw new RuntimeException(e);
		}
	}

	public void set_exinfo(IRuleExternalInterface _exinfo) {
		this._exinfo = _exinfo;
	}

	public IRuleExternalInterface get_exinfo() {
		return _exinfo;
	}
}

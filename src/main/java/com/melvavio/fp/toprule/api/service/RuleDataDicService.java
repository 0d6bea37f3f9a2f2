/*
 * Loads every row of the TOPRULES_DATA_DIC table through the DAO into two in-memory indexes and
 * answers lookups from them. init runs refresh and then logs the counts. refresh rebuilds both
 * maps: one is keyed by the pair (type number, data number), and the other groups rows by type
 * number. getDataDicValue and getDataByTypeNo read only these maps, so init or refresh must have
 * run first.
 */
package com.melvavio.fp.toprule.api.service;

import com.melvavio.fp.toprule.api.common.RuleDAOUtils;
import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.dao.ToprulesDataDicDAO;
import com.melvavio.fp.toprule.entity.data.ToprulesDataDic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

public class RuleDataDicService {
	public Logger logger = Logger.getLogger(RuleDataDicService.class);
	private static RuleDataDicService instance = null;

	private RuleDataDicService() {
	}

	public static synchronized RuleDataDicService getInstance() {
		if (instance == null) {
			instance = new RuleDataDicService();
		}
		return instance;
	}

	/**
	 * Keyed by a two-element list [type number as string, data number]. List equality is
	 * element-wise, so any List holding the same two strings finds the entry.
	 */
	private Map<List<String>, ToprulesDataDic> datadicMap;
	/**
	 * Maps a type number, as a string, to all rows of that type in query order.
	 */
	private Map<String, List<ToprulesDataDic>> datatypeMap;

	public void init() {
		logger.info("初始化引擎数据字典开始...");
		refresh();
		logger.info("...共载入["+datadicMap.size()+"]条DATA_DIC！");
		logger.info("...共载入["+datatypeMap.size()+"]组DATA_TYPE！");
		logger.info("初始化引擎数据字典结束！");
	}
	
	public void refresh() {
		// Fresh maps are built before the query runs, so a failed load leaves both maps empty
		// rather than holding the previous contents.
		datadicMap = new HashMap<List<String>, ToprulesDataDic>();
		datatypeMap = new HashMap<String, List<ToprulesDataDic>>();
		
		ToprulesDataDicDAO datadicDao = RuleDAOUtils.getToprulesDataDicDAO();
		try {
			List datadicList = datadicDao.queryByCondition("1=1", null);
	
			for (int i = 0; i < datadicList.size(); i++) {
				ToprulesDataDic datadic = (ToprulesDataDic) datadicList.get(i);

				List<String> key = new Vector<String>();
				key.add(datadic.getDataTypeNo().toString());
				key.add(datadic.getDataNo());
				
				// A later row with the same type and data number replaces the earlier one here,
				// while both rows stay in the type group below.
				datadicMap.put(key,datadic);

				List<ToprulesDataDic> datanoList = datatypeMap.get(datadic.getDataTypeNo().toString());
				if (datanoList == null) {
					datanoList = new ArrayList<ToprulesDataDic>();
					datatypeMap.put(datadic.getDataTypeNo().toString(),datanoList);
				}
				datanoList.add(datadic);
			}
		} catch (RuleException e) {
			e.printStackTrace();
			String errStr = "载入规则数据字典出错！请检查表TOPRULES_DATA_DIC";
			logger.error(errStr);
			// Load failures become an unchecked exception, so callers of init and refresh need not
			// declare RuleException.
			throw new RuntimeException(errStr);
		}
	}
	
	public String getDataDicValue(String datatypeno, String datano) {
		List<String> key = new Vector<String>();
		key.add(datatypeno);
		key.add(datano);
		// Example: ("1", "A") builds the list ["1", "A"], which equals the key stored for the row
		// with type 1 and data number A.
		ToprulesDataDic toprulesDataDic = datadicMap.get(key);
		if (toprulesDataDic == null) {
			logger.error("获取数据字典值失败，请检查TOPRULES_DATA_DIC中[DATA_TYPE_NO:"+datatypeno+",DATA_NO:"+datano+"]");
			return null;
		} else {
			return toprulesDataDic.getDataName();
		}
	}

	public List<ToprulesDataDic> getDataByTypeNo(String dataTypeNo) {
		List<ToprulesDataDic> list = datatypeMap.get(dataTypeNo);
		if (list == null) {
			logger.error("获取数据字典值失败，请检查TOPRULES_DATA_DIC中[DATA_TYPE_NO:"+dataTypeNo+"]");
		}
		// Returns the live list held in the map, or null after logging when the type is unknown.
		return list;
	}
}
